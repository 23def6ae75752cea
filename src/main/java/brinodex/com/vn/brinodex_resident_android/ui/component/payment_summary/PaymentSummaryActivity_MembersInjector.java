/*
 * Fills the injected presenter field of PaymentSummaryActivity. The supertype injector runs first
 * for fields declared higher up, then a presenter from the provider is assigned.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class PaymentSummaryActivity_MembersInjector
    implements MembersInjector<PaymentSummaryActivity> {
  private final MembersInjector<? super PaymentSummaryActivity> supertypeInjector;

  private final Provider<PaymentSummaryPresenter> presenterProvider;

  public PaymentSummaryActivity_MembersInjector(
      MembersInjector<? super PaymentSummaryActivity> supertypeInjector,
      Provider<PaymentSummaryPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PaymentSummaryActivity instance) {
    // A null activity is rejected at once with a NullPointerException, before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This direct assignment needs the activity's presenter field to be visible from this package.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PaymentSummaryActivity> create(
      MembersInjector<? super PaymentSummaryActivity> supertypeInjector,
      Provider<PaymentSummaryPresenter> presenterProvider) {
    return new PaymentSummaryActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
