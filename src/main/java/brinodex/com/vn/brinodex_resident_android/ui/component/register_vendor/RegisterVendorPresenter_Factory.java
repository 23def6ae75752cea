/*
 * Builds the presenter for injection. Each get call constructs a new instance with a use case from
 * its provider and then runs the members injector on it.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class RegisterVendorPresenter_Factory implements Factory<RegisterVendorPresenter> {
  private final MembersInjector<RegisterVendorPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public RegisterVendorPresenter_Factory(
      MembersInjector<RegisterVendorPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RegisterVendorPresenter get() {
    // Constructor injection comes before member injection, so the use case is available in the
    // constructor and injected fields are set afterwards.
    RegisterVendorPresenter instance = new RegisterVendorPresenter(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterVendorPresenter> create(
      MembersInjector<RegisterVendorPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new RegisterVendorPresenter_Factory(membersInjector, useCaseProvider);
  }
}
