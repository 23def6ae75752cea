/*
 * Builds OrderTypePresenter objects for Dagger. It uses constructor injection with the use case
 * from its provider, then member injection through the injector it is given.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.order_type;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class OrderTypePresenter_Factory implements Factory<OrderTypePresenter> {
  private final MembersInjector<OrderTypePresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public OrderTypePresenter_Factory(MembersInjector<OrderTypePresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OrderTypePresenter get() {
    OrderTypePresenter presenter = new OrderTypePresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<OrderTypePresenter> create(
      MembersInjector<OrderTypePresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new OrderTypePresenter_Factory(membersInjector, useCaseProvider);
  }
}
