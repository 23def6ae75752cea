/*
 * Dagger factory for ForgotPasswordPresenter. Each get() builds a new presenter through its
 * @Inject constructor, using a use case from the provider, and then runs the members injector on
 * it. Nothing is cached, so every call returns a separate instance.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.forgot_password;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final MembersInjector<ForgotPasswordPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public ForgotPasswordPresenter_Factory(
      MembersInjector<ForgotPasswordPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    ForgotPasswordPresenter instance = new ForgotPasswordPresenter(useCaseProvider.get());
    // Member injection runs after construction, so any injected fields are set before the instance
    // is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that wires the factory to its members injector and use-case provider.
   */
  public static Factory<ForgotPasswordPresenter> create(
      MembersInjector<ForgotPasswordPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new ForgotPasswordPresenter_Factory(membersInjector, useCaseProvider);
  }
}
