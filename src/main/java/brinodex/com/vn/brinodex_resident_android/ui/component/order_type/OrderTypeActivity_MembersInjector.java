/*
 * Dagger-style injector for OrderTypeActivity, built through create from the supertype's injector
 * and a presenter provider.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.order_type;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields: members declared on its supertypes first, then the
 * presenter. Written by hand in the shape of the generated injectors.
 */
public final class OrderTypeActivity_MembersInjector implements MembersInjector<OrderTypeActivity> {
  private final MembersInjector<? super OrderTypeActivity> supertypeInjector;
  private final Provider<OrderTypePresenter> presenterProvider;

  public OrderTypeActivity_MembersInjector(
      MembersInjector<? super OrderTypeActivity> supertypeInjector,
      Provider<OrderTypePresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderTypeActivity instance) {
    // A null target fails before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // instance.presenter resolves to OrderTypeActivity's own field, not BaseActivity's, which
    // initializePresenter copies up later. Each injection calls get again, so whether presenters
    // are shared depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<OrderTypeActivity> create(
      MembersInjector<? super OrderTypeActivity> supertypeInjector,
      Provider<OrderTypePresenter> presenterProvider) {
    return new OrderTypeActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
