/*
 * Builds ChangePasswordPresenter instances for Dagger. Each get() call constructs a new presenter
 * from the use case that the provider currently supplies, then runs the members injector on it
 * before returning it.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.change_password;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Constructor injection comes first and member injection second, so get() returns the
    // presenter only after both steps have run.
    ChangePasswordPresenter instance = new ChangePasswordPresenter(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Gives the same result as calling the constructor, returning a Factory built from the given
   * injector and provider.
   */
  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new ChangePasswordPresenter_Factory(membersInjector, useCaseProvider);
  }
}
