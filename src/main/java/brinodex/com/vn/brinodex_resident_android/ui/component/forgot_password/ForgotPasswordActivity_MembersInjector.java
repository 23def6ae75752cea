/*
 * Dagger members injector for ForgotPasswordActivity. It first runs the injector for the supertype
 * and then sets the presenter field from a provider. Each injection calls get() on the provider
 * again, so whether a presenter is shared between activities depends on that provider's scope.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.forgot_password;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final MembersInjector<? super ForgotPasswordActivity> supertypeInjector;

  private final Provider<ForgotPasswordPresenter> presenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      MembersInjector<? super ForgotPasswordActivity> supertypeInjector,
      Provider<ForgotPasswordPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's field, so they are already set when the
    // presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static creator that pairs the supertype injector with the presenter provider.
   */
  public static MembersInjector<ForgotPasswordActivity> create(
      MembersInjector<? super ForgotPasswordActivity> supertypeInjector,
      Provider<ForgotPasswordPresenter> presenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
