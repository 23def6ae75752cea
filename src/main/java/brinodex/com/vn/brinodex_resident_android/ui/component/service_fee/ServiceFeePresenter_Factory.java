/*
 * Builds a service fee presenter on request. Each get creates a new instance with a use case taken
 * from the provider, then applies member injection to it before returning it.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.service_fee;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class ServiceFeePresenter_Factory 
						implements Factory<ServiceFeePresenter> {
    private final MembersInjector<ServiceFeePresenter> membersInjector;
    private final Provider<BrinodexUseCase> useCaseProvider;
  
    public ServiceFeePresenter_Factory(
      MembersInjector<ServiceFeePresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {  
    this.membersInjector = membersInjector;  
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ServiceFeePresenter get() {  
    ServiceFeePresenter presenter = new ServiceFeePresenter(useCaseProvider.get());
    // Constructor injection comes first; field and method injection then run on the finished
    // object.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the two collaborators in a new factory.
   */
  public static Factory<ServiceFeePresenter> create(
      MembersInjector<ServiceFeePresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new ServiceFeePresenter_Factory(membersInjector, useCaseProvider);
  }
}
