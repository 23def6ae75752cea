/*
 * Builds CartConfirmPresenter for Dagger. Each get call creates a new presenter from the use case
 * the provider currently returns, then runs the members injector on it before returning it.
 * Constructor injection therefore always happens before member injection.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class CartConfirmPresenter_Factory implements Factory<CartConfirmPresenter> {
  private final MembersInjector<CartConfirmPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public CartConfirmPresenter_Factory(
      MembersInjector<CartConfirmPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CartConfirmPresenter get() {
    // A fresh presenter is made on each call; this factory does no caching.
    CartConfirmPresenter instance = new CartConfirmPresenter(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CartConfirmPresenter> create(
      MembersInjector<CartConfirmPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    // Static entry point that pairs the members injector and the use-case provider in a new
    // factory.
    return new CartConfirmPresenter_Factory(membersInjector, useCaseProvider);
  }
}
