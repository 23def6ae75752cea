/*
 * Supplies PaymentGatewayPresenter instances for injection, taking a use case from its provider on
 * each get() call.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

/**
 * Builds a PaymentGatewayPresenter from the BrinodexUseCase provider, then runs member injection on
 * it before returning it.
 */
public final class PaymentGatewayPresenter_Factory implements Factory<PaymentGatewayPresenter> {
  private final MembersInjector<PaymentGatewayPresenter> membersInjector;

  private final Provider<BrinodexUseCase> userCaseProvider;

  public PaymentGatewayPresenter_Factory(
      MembersInjector<PaymentGatewayPresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    this.membersInjector = membersInjector;
    this.userCaseProvider = userCaseProvider;
  }

  @Override
  public PaymentGatewayPresenter get() {
    // Constructor injection runs first, then membersInjector fills any injected fields, so the
    // returned instance is fully wired.
    PaymentGatewayPresenter instance = new PaymentGatewayPresenter(userCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This static entry point only wraps the two arguments, and no presenter is built until get() is
   * called.
   */
  public static Factory<PaymentGatewayPresenter> create(
      MembersInjector<PaymentGatewayPresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    return new PaymentGatewayPresenter_Factory(membersInjector, userCaseProvider);
  }
}
