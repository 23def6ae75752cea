/*
 * Fills the injected fields of the registration activity: the superclass's injected members first,
 * then the presenter from its provider. Each injectMembers call fetches the presenter from the
 * provider once; whether that instance is shared depends on the provider's scope.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class RegisterVendorActivity_MembersInjector implements MembersInjector<RegisterVendorActivity> {
  private final MembersInjector<? super RegisterVendorActivity> supertypeInjector;
  private final Provider<RegisterVendorPresenter> presenterProvider;

  public RegisterVendorActivity_MembersInjector(
      MembersInjector<? super RegisterVendorActivity> supertypeInjector,
      Provider<RegisterVendorPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegisterVendorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before the presenter field, which follows class hierarchy
    // order.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RegisterVendorActivity> create(
      MembersInjector<? super RegisterVendorActivity> supertypeInjector,
      Provider<RegisterVendorPresenter> presenterProvider) {
    return new RegisterVendorActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
