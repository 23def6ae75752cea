/*
 * Fills the injectable fields of a service fee screen after the screen exists. The base-class
 * injector runs first, then the presenter field is set from its provider. Instances come from
 * create, which stores both collaborators for later calls.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.service_fee;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class ServiceFeeActivity_MembersInjector 
		implements MembersInjector<ServiceFeeActivity> {
      
    private final MembersInjector<? super ServiceFeeActivity>
    supertypeInjector;
    private final Provider<ServiceFeePresenter> presenterProvider;


  public ServiceFeeActivity_MembersInjector(
    		MembersInjector<? super ServiceFeeActivity> supertypeInjector,
    		Provider<ServiceFeePresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ServiceFeeActivity instance) {
    // Injecting into null is rejected up front rather than failing partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the presenter is assigned, so base activity fields are ready first.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ServiceFeeActivity> create(
      MembersInjector<? super ServiceFeeActivity> supertypeInjector,
					Provider<ServiceFeePresenter>     presenterProvider) {
    return new ServiceFeeActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
