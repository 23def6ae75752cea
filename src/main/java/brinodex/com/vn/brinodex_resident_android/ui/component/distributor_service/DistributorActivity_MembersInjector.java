/*
 * Fills the activity's injected presenter field. It runs the supertype injector first, then
 * assigns a presenter taken from the provider.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class DistributorActivity_MembersInjector implements MembersInjector<DistributorActivity> {
  private final MembersInjector<? super DistributorActivity> supertypeInjector;

  private final Provider<DistributorPresenter> presenterProvider;

  public DistributorActivity_MembersInjector(MembersInjector<? super DistributorActivity> supertypeInjector,
      Provider<DistributorPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DistributorActivity instance) {
    // A null instance fails with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection, so each instance gets whatever the provider
    // yields at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DistributorActivity> create(
      MembersInjector<? super DistributorActivity> supertypeInjector,
      Provider<DistributorPresenter> presenterProvider) {
    return new DistributorActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
