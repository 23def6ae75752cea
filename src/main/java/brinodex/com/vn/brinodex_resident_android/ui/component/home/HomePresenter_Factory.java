/*
 * Builds HomePresenter instances for Dagger. get takes a use case from the provider, passes it to
 * the constructor, then applies member injection before returning the presenter. create is the
 * static entry point that pairs a members injector with a use case provider.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.home;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector, Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HomePresenter get() {
    // A new presenter is built on every get call; nothing is cached here.
    HomePresenter instance = new HomePresenter(useCaseProvider.get());
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector, Provider<BrinodexUseCase> useCaseProvider) {
    return new HomePresenter_Factory(membersInjector, useCaseProvider);
  }
}
