/*
 * Dagger Factory for BuildingServicePresenter: each get() constructs a new presenter with a use
 * case taken from the provider, then runs the members injector on it before returning it.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.building_service;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class BuildingServicePresenter_Factory implements Factory<BuildingServicePresenter> {
  private final MembersInjector<BuildingServicePresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public BuildingServicePresenter_Factory(
      MembersInjector<BuildingServicePresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BuildingServicePresenter get() {
    // A new presenter per call, so callers holding two results hold separate state.
    BuildingServicePresenter instance = new BuildingServicePresenter(useCaseProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BuildingServicePresenter> create(
      MembersInjector<BuildingServicePresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    // Static creator; same result as calling the constructor with these two arguments.
    return new BuildingServicePresenter_Factory(membersInjector, useCaseProvider);
  }
}
