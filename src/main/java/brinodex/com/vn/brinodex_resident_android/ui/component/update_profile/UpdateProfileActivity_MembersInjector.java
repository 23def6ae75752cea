/*
 * Sets the profile activity's injected fields. The supertype injector fills the fields the base
 * classes declare, then the provider supplies the presenter. The create factory only wraps the two
 * arguments.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.update_profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields: members declared on its supertypes first, then the
 * presenter. Written by hand in the shape of the generated injectors.
 */
public final class UpdateProfileActivity_MembersInjector implements MembersInjector<UpdateProfileActivity> {
  private final MembersInjector<? super UpdateProfileActivity> supertypeInjector;
  private final Provider<UpdateProfilePresenter> presenterProvider;

  public UpdateProfileActivity_MembersInjector(
      MembersInjector<? super UpdateProfileActivity> supertypeInjector,
      Provider<UpdateProfilePresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UpdateProfileActivity instance) {
    // Null is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so the presenter is assigned only after everything the base
    // class injects.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UpdateProfileActivity> create(
      MembersInjector<? super UpdateProfileActivity> supertypeInjector,
      Provider<UpdateProfilePresenter> presenterProvider) {
    return new UpdateProfileActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
