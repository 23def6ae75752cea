/*
 * Fills the members of a ProductDetailActivity. The supertype's members are injected first, then
 * the presenter field is set from a freshly requested provider value.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private final MembersInjector<? super ProductDetailActivity> supertypeInjector;
  private final Provider<ProductDetailPresenter> presenterProvider;

  public ProductDetailActivity_MembersInjector(
      MembersInjector<? super ProductDetailActivity> supertypeInjector,
      Provider<ProductDetailPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // A null instance fails at once with a NullPointerException, before any member is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so anything BaseActivity declares is filled before the presenter
    // is assigned.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProductDetailActivity> create(
      MembersInjector<? super ProductDetailActivity> supertypeInjector,
      Provider<ProductDetailPresenter> presenterProvider) {
    return new ProductDetailActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
