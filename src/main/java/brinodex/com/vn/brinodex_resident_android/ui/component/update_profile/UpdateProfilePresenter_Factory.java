/*
 * Dagger factory that builds UpdateProfilePresenter. Each get() calls the constructor with a use
 * case from the provider, then runs the members injector on the new instance before returning it,
 * so field and method injection happen after construction.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.update_profile;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class UpdateProfilePresenter_Factory implements Factory<UpdateProfilePresenter> {
  private final MembersInjector<UpdateProfilePresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public UpdateProfilePresenter_Factory(
      MembersInjector<UpdateProfilePresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UpdateProfilePresenter get() {
    UpdateProfilePresenter instance = new UpdateProfilePresenter(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that generated component code uses instead of the constructor.
   */
  public static Factory<UpdateProfilePresenter> create(
      MembersInjector<UpdateProfilePresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new UpdateProfilePresenter_Factory(membersInjector, useCaseProvider);
  }
}
