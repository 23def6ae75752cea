/*
 * Dagger members injector for HomeActivity. It injects the supertype's members first and then sets
 * the presenter from a provider. A null instance throws NullPointerException before any field is
 * set.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<? super HomeActivity> supertypeInjector;

  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(
      MembersInjector<? super HomeActivity> supertypeInjector,
      Provider<HomePresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() on the provider again, so whether presenters are shared depends
    // on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static creator that pairs the supertype injector with the HomePresenter provider.
   */
  public static MembersInjector<HomeActivity> create(
      MembersInjector<? super HomeActivity> supertypeInjector,
      Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
