/*
 * Builds a LoginPresenter for Dagger: each call to get creates a new instance with the provided
 * BrinodexUseCase, then runs member injection on it before returning. create is a static shortcut
 * to the constructor.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.login;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector, Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter presenter = new LoginPresenter(useCaseProvider.get());
    // Member injection comes after construction, so the useCase passed to the constructor is
    // already set when injected fields are filled.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector, Provider<BrinodexUseCase> useCaseProvider) {
    return new LoginPresenter_Factory(membersInjector, useCaseProvider);
  }
}
