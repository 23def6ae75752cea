/*
 * Fills the injected fields of a RegisterActivity: first the inherited fields through the
 * supertype injector, then presenter from its provider. The static create method builds an
 * injector from the same two dependencies.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final MembersInjector<? super RegisterActivity> supertypeInjector;

  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(
      MembersInjector<? super RegisterActivity> supertypeInjector,
      Provider<RegisterPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      // A null instance throws NullPointerException before anything is injected.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call, so whether activities share one presenter depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(
      MembersInjector<? super RegisterActivity> supertypeInjector,
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
