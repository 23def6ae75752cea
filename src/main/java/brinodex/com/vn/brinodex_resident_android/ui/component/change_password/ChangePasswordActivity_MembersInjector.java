/*
 * Injects a ChangePasswordActivity's members. Base-class members go in first through the supertype
 * injector, and the presenter field is then set from its provider. Each injectMembers call asks
 * the provider again, so whether screens share a presenter depends on that provider.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.change_password;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final MembersInjector<? super ChangePasswordActivity> supertypeInjector;
  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordActivity_MembersInjector(
      MembersInjector<? super ChangePasswordActivity> supertypeInjector,
      Provider<ChangePasswordPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // A null target fails fast with a NullPointerException before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are set first, so the base class is ready before this class's own field is
    // assigned.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ChangePasswordActivity> create(
      MembersInjector<? super ChangePasswordActivity> supertypeInjector,
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
