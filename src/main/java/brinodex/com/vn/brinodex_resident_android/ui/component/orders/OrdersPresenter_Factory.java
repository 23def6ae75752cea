/*
 * A Dagger factory for OrdersPresenter. get() builds a presenter around the use case taken from
 * the provider, then runs the members injector on it before returning it, so member injection
 * always sees a fully constructed presenter. create() only wraps the two dependencies in a new
 * factory.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  private final MembersInjector<OrdersPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public OrdersPresenter_Factory(
      MembersInjector<OrdersPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OrdersPresenter get() {
    OrdersPresenter presenter = new OrdersPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<OrdersPresenter> create(
      MembersInjector<OrdersPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new OrdersPresenter_Factory(membersInjector, useCaseProvider);
  }
}
