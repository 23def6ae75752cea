/*
 * Injects the payment gateway activity's fields through two collaborators: a supertype injector
 * for the fields the base classes declare, and a provider for the presenter. The static create
 * factory only wraps its two arguments.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields: members declared on its supertypes first, then the
 * presenter. Written by hand in the shape of the generated injectors.
 */
public final class PaymentGatewayActivity_MembersInjector implements MembersInjector<PaymentGatewayActivity> {
  private final MembersInjector<? super PaymentGatewayActivity> supertypeInjector;
  private final Provider<PaymentGatewayPresenter> presenterProvider;

  public PaymentGatewayActivity_MembersInjector(
      MembersInjector<? super PaymentGatewayActivity> supertypeInjector,
      Provider<PaymentGatewayPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PaymentGatewayActivity instance) {
    // A null instance is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members go first, so the presenter is assigned only after everything the base
    // class injects. The provider is asked on every call, so each activity gets whatever instance
    // it returns at that moment.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PaymentGatewayActivity> create(
      MembersInjector<? super PaymentGatewayActivity> supertypeInjector,
      Provider<PaymentGatewayPresenter> presenterProvider) {
    return new PaymentGatewayActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
