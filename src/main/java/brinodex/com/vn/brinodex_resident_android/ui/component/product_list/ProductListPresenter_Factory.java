/*
 * Builds ProductListPresenter instances for Dagger. get() constructs a new presenter on each call,
 * using the use case from the provider, then runs the members injector on it before returning it.
 * create is the static way to build the factory from these two dependencies.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_list;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class ProductListPresenter_Factory implements Factory<ProductListPresenter> {
  private final MembersInjector<ProductListPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public ProductListPresenter_Factory(
      MembersInjector<ProductListPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ProductListPresenter get() {
    ProductListPresenter instance =
        new ProductListPresenter(
            useCaseProvider.get());
    // Injection runs after construction, so the instance is fully injected before any caller
    // receives it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProductListPresenter> create(
      MembersInjector<ProductListPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new ProductListPresenter_Factory(membersInjector, useCaseProvider);
  }
}
