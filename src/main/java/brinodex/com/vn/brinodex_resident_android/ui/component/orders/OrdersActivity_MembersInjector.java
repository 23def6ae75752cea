/*
 * Fills OrdersActivity's injected members. injectMembers first runs the injector for its
 * supertypes, then sets the presenter field from the provider's get(), once per call. A null
 * instance throws NullPointerException before anything is injected, and create is a static factory
 * for the same constructor.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final MembersInjector<? super OrdersActivity> supertypeInjector;

  private final Provider<OrdersPresenter> presenterProvider;

  public OrdersActivity_MembersInjector(
      MembersInjector<? super OrdersActivity> supertypeInjector,
      Provider<OrdersPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<OrdersActivity> create(
      MembersInjector<? super OrdersActivity> supertypeInjector,
      Provider<OrdersPresenter> presenterProvider) {
    return new OrdersActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
