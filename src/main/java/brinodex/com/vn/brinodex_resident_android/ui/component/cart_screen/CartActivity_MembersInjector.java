/*
 * Fills a CartActivity's injected fields: the base-class members first through the supertype
 * injector, then presenter from its provider.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  private final MembersInjector<? super CartActivity> supertypeInjector;

  private final Provider<CartPresenter> presenterProvider;

  public CartActivity_MembersInjector(
      MembersInjector<? super CartActivity> supertypeInjector,
      Provider<CartPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CartActivity instance) {
    // A null activity fails fast, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call, so whether two activities share a presenter
    // depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CartActivity> create(
      MembersInjector<? super CartActivity> supertypeInjector,
      Provider<CartPresenter> presenterProvider) {
    return new CartActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
