/*
 * Fills the injected field of a ProductListActivity. injectMembers rejects a null instance and
 * lets the supertype injector fill the base class's members first. It then sets presenter from the
 * provider. create is a factory that takes the same two arguments as the constructor.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_list;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class ProductListActivity_MembersInjector implements MembersInjector<ProductListActivity> {
  private final MembersInjector<? super ProductListActivity> supertypeInjector;

  private final Provider<ProductListPresenter> presenterProvider;

  public ProductListActivity_MembersInjector(
      MembersInjector<? super ProductListActivity> supertypeInjector,
      Provider<ProductListPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection, so whether presenters are shared depends on its
    // scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProductListActivity> create(
      MembersInjector<? super ProductListActivity> supertypeInjector,
      Provider<ProductListPresenter> presenterProvider) {
    return new ProductListActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
