/*
 * Builds AddQuestionPresenter for Dagger. get() constructs a new presenter from a freshly provided
 * use case, then runs the members injector on it, so each call returns a new instance with its
 * injected fields filled in.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.add_question;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class AddQuestionPresenter_Factory implements Factory<AddQuestionPresenter> {
  private final MembersInjector<AddQuestionPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public AddQuestionPresenter_Factory(
      MembersInjector<AddQuestionPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AddQuestionPresenter get() {
    AddQuestionPresenter presenter = new AddQuestionPresenter(useCaseProvider.get());
    // Member injection runs after the constructor, so injected fields are not yet set while the
    // constructor body runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AddQuestionPresenter> create(
      MembersInjector<AddQuestionPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new AddQuestionPresenter_Factory(membersInjector, useCaseProvider);
  }
}
