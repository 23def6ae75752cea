/*
 * Dagger MembersInjector for CartConfirmActivity: it first lets the supertype injector fill
 * inherited fields, then sets the presenter field from its provider.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class CartConfirmActivity_MembersInjector
    implements MembersInjector<CartConfirmActivity> {
  private final MembersInjector<? super CartConfirmActivity> supertypeInjector;

  private final Provider<CartConfirmPresenter> presenterProvider;

  public CartConfirmActivity_MembersInjector(
      MembersInjector<? super CartConfirmActivity> supertypeInjector,
      Provider<CartConfirmPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CartConfirmActivity instance) {
    // A null instance fails at once with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first so BaseActivity's fields are in place; the presenter is set
    // last from a fresh provider call.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CartConfirmActivity> create(
      MembersInjector<? super CartConfirmActivity> supertypeInjector,
      Provider<CartConfirmPresenter> presenterProvider) {
    // Static creator that wraps the two arguments in a new injector.
    return new CartConfirmActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
