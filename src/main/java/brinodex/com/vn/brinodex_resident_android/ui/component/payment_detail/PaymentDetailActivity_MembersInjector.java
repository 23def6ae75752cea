/*
 * Fills the injected fields of PaymentDetailActivity for Dagger: injectMembers rejects a null
 * instance, lets the supertype injector fill the inherited fields, then sets presenter from its
 * provider.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class PaymentDetailActivity_MembersInjector
    implements MembersInjector<PaymentDetailActivity> {
  private final MembersInjector<? super PaymentDetailActivity> supertypeInjector;

  private final Provider<PaymentDetailPresenter> presenterProvider;

  public PaymentDetailActivity_MembersInjector(
      MembersInjector<? super PaymentDetailActivity> supertypeInjector,
      Provider<PaymentDetailPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PaymentDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own field, so inherited injections are
    // already in place when presenter is set.
    supertypeInjector.injectMembers(instance);
    // A presenter is requested from the provider on every injection; whether it is shared depends
    // on that provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PaymentDetailActivity> create(
      MembersInjector<? super PaymentDetailActivity> supertypeInjector,
      Provider<PaymentDetailPresenter> presenterProvider) {
    return new PaymentDetailActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
