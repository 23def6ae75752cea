/*
 * Dagger factory for PaymentSummaryPresenter. get() builds a presenter from a use case taken from
 * the provider, runs the members injector on it, and returns it, so each call yields a new
 * instance. create is the static entry point that wires the injector and provider into a factory.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class PaymentSummaryPresenter_Factory implements Factory<PaymentSummaryPresenter> {
  private final MembersInjector<PaymentSummaryPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public PaymentSummaryPresenter_Factory(
      MembersInjector<PaymentSummaryPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PaymentSummaryPresenter get() {
    // The use case must come through the constructor, because the presenter stores it in the base
    // class and in its own field.
    PaymentSummaryPresenter instance = new PaymentSummaryPresenter(useCaseProvider.get());
    // Field and method injection runs after construction, so injected members are set only once
    // the constructor has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaymentSummaryPresenter> create(
      MembersInjector<PaymentSummaryPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new PaymentSummaryPresenter_Factory(membersInjector, useCaseProvider);
  }
}
