/*
 * Supplies CartPresenter instances for injection from a use case provider and a members injector.
 * The factory keeps no instance, so each get call returns a new presenter, and create is a static
 * shortcut for the constructor.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

/**
 * Builds each CartPresenter by constructing it with a BrinodexUseCase from the provider and then
 * injecting its remaining members.
 */
public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final MembersInjector<CartPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public CartPresenter_Factory(
      MembersInjector<CartPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CartPresenter get() {
    // Constructor injection happens first and member injection on the finished object second, so
    // member-injected fields are still unset while the constructor runs.
    CartPresenter presenter = new CartPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<CartPresenter> create(
      MembersInjector<CartPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new CartPresenter_Factory(membersInjector, useCaseProvider);
  }
}
