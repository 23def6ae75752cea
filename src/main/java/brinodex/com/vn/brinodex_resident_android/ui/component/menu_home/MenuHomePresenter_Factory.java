/*
 * Dagger factory for MenuHomePresenter. Each get() draws a use case from its provider, constructs
 * the presenter with it, then runs the members injector on the new instance.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.menu_home;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class MenuHomePresenter_Factory implements Factory<MenuHomePresenter> {
  private final MembersInjector<MenuHomePresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public MenuHomePresenter_Factory(
      MembersInjector<MenuHomePresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MenuHomePresenter get() {
    // Constructor injection happens first and member injection second. Each get() therefore
    // returns a new, fully injected presenter rather than a cached one.
    MenuHomePresenter instance = new MenuHomePresenter(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MenuHomePresenter> create(
      MembersInjector<MenuHomePresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new MenuHomePresenter_Factory(membersInjector, useCaseProvider);
  }
}
