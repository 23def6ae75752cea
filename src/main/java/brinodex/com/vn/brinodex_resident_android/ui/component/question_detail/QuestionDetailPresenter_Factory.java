/*
 * Builds QuestionDetailPresenter instances for dependency injection. get() creates a new presenter
 * from the provided use case and then runs member injection on it.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class QuestionDetailPresenter_Factory implements Factory<QuestionDetailPresenter> {
  private final MembersInjector<QuestionDetailPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public QuestionDetailPresenter_Factory(
      MembersInjector<QuestionDetailPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QuestionDetailPresenter get() {
    // Constructor injection comes first, so any fields filled by the members injector are set only
    // after the constructor has finished.
    QuestionDetailPresenter instance = new QuestionDetailPresenter(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only stores the two providers; no presenter is built until get() is called.
   */
  public static Factory<QuestionDetailPresenter> create(
      MembersInjector<QuestionDetailPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new QuestionDetailPresenter_Factory(membersInjector, useCaseProvider);
  }
}
