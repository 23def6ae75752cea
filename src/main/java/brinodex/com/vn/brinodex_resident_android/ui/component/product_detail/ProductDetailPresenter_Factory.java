/*
 * Builds ProductDetailPresenter instances for Dagger. get takes a use case from the provider and
 * passes it to the constructor. It then lets the members injector fill any injected fields, so
 * constructor injection always precedes member injection. create is the static entry that wires
 * the factory.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final MembersInjector<ProductDetailPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public ProductDetailPresenter_Factory(
      MembersInjector<ProductDetailPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ProductDetailPresenter get() {
    // Every get builds a new presenter; the factory caches nothing.
    ProductDetailPresenter presenter = new ProductDetailPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ProductDetailPresenter> create(
      MembersInjector<ProductDetailPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new ProductDetailPresenter_Factory(membersInjector, useCaseProvider);
  }
}
