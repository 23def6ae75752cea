/*
 * Supplies RegisterPresenter instances to Dagger. Each get call asks the provider for the current
 * use case and returns a new presenter, with no caching in this class.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

/**
 * Builds a RegisterPresenter with a BrinodexUseCase from the provider, then applies member
 * injection.
 */
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * Applied after construction, so injected fields are set only once the constructor has finished.
   */
  private final MembersInjector<RegisterPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter presenter = new RegisterPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * A static entry point that only wraps the two providers; no presenter exists until get is
   * called.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new RegisterPresenter_Factory(membersInjector, useCaseProvider);
  }
}
