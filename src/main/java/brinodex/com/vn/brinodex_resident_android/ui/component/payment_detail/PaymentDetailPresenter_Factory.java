/*
 * Builds PaymentDetailPresenter for Dagger: get constructs a new instance with the use case from
 * its provider, then runs the members injector on it, so each call returns a separate presenter.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class PaymentDetailPresenter_Factory implements Factory<PaymentDetailPresenter> {
  private final MembersInjector<PaymentDetailPresenter> membersInjector;

  private final Provider<BrinodexUseCase> userCaseProvider;

  public PaymentDetailPresenter_Factory(
      MembersInjector<PaymentDetailPresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    this.membersInjector = membersInjector;
    this.userCaseProvider = userCaseProvider;
  }

  @Override
  public PaymentDetailPresenter get() {
    // Constructor injection supplies the use case first; field injection on the finished object
    // follows.
    PaymentDetailPresenter instance = new PaymentDetailPresenter(userCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<PaymentDetailPresenter> create(
      MembersInjector<PaymentDetailPresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    return new PaymentDetailPresenter_Factory(membersInjector, userCaseProvider);
  }
}
