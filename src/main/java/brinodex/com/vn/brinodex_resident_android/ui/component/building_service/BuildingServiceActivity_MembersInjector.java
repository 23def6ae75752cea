/*
 * Fills the injected fields of BuildingServiceActivity. injectMembers first runs the injector for
 * its supertypes, then sets presenter from the provider. A null instance is rejected with a
 * NullPointerException.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.building_service;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class BuildingServiceActivity_MembersInjector
    implements MembersInjector<BuildingServiceActivity> {
  private final MembersInjector<? super BuildingServiceActivity> supertypeInjector;
  private final Provider<BuildingServicePresenter> presenterProvider;

  public BuildingServiceActivity_MembersInjector(
      MembersInjector<? super BuildingServiceActivity> supertypeInjector,
      Provider<BuildingServicePresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BuildingServiceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, so base-class injection is done before this class's own
    // field is assigned.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether the presenter is shared depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BuildingServiceActivity> create(
      MembersInjector<? super BuildingServiceActivity> supertypeInjector,
      Provider<BuildingServicePresenter> presenterProvider) {
    return new BuildingServiceActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
