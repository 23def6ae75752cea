/*
 * Fills the injectable fields of MenuHomeActivity for Dagger. It first runs the supertype injector
 * for inherited fields, then sets the presenter from its provider.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.menu_home;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class MenuHomeActivity_MembersInjector
    implements MembersInjector<MenuHomeActivity> {
  private final MembersInjector<? super MenuHomeActivity> supertypeInjector;

  private final Provider<MenuHomePresenter> presenterProvider;

  public MenuHomeActivity_MembersInjector(
      MembersInjector<? super MenuHomeActivity> supertypeInjector,
      Provider<MenuHomePresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MenuHomeActivity instance) {
    // A null target is rejected before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the presenter field. Each call asks the provider again, so
    // whether activities share a presenter depends on that provider's scope.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MenuHomeActivity> create(
      MembersInjector<? super MenuHomeActivity> supertypeInjector,
      Provider<MenuHomePresenter> presenterProvider) {
    return new MenuHomeActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
