/*
 * Dagger factory for QuestionManagerPresenter. Each get builds a new presenter from the provided
 * use case, then runs the members injector on it before returning it.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_manager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class QuestionManagerPresenter_Factory implements Factory<QuestionManagerPresenter> {
  private final MembersInjector<QuestionManagerPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public QuestionManagerPresenter_Factory(
      MembersInjector<QuestionManagerPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QuestionManagerPresenter get() {
    // The use case comes in through the constructor, so the members injector is left with field
    // and method injection only.
    QuestionManagerPresenter instance = new QuestionManagerPresenter(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the members injector and the use-case provider in one factory.
   */
  public static Factory<QuestionManagerPresenter> create(
      MembersInjector<QuestionManagerPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new QuestionManagerPresenter_Factory(membersInjector, useCaseProvider);
  }
}
