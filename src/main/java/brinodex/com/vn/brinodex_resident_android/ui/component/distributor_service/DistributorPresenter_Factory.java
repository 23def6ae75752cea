/*
 * Builds DistributorPresenter instances for Dagger. get() constructs a new presenter with the use
 * case taken from the provider. It then runs the members injector on that presenter before
 * returning it, so every call yields a fresh, fully injected instance. create only wraps the two
 * arguments in a new factory.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class DistributorPresenter_Factory implements Factory<DistributorPresenter> {
  private final MembersInjector<DistributorPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public DistributorPresenter_Factory(
      MembersInjector<DistributorPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DistributorPresenter get() {
    // The constructor needs the use case first; member injection can only run on an instance that
    // already exists.
    DistributorPresenter instance = new DistributorPresenter(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DistributorPresenter> create(
      MembersInjector<DistributorPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new DistributorPresenter_Factory(membersInjector, useCaseProvider);
  }
}
