/*
 * Fills the activity's injected presenter field. injectMembers first runs the injector for the
 * supertype's fields and then takes the presenter from its provider; create is a static shortcut
 * to the constructor.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class ConfirmOrderActivity_MembersInjector
    implements MembersInjector<ConfirmOrderActivity> {
  private final MembersInjector<? super ConfirmOrderActivity> supertypeInjector;

  private final Provider<ConfirmOrderPresenter> presenterProvider;

  public ConfirmOrderActivity_MembersInjector(
      MembersInjector<? super ConfirmOrderActivity> supertypeInjector,
      Provider<ConfirmOrderPresenter> presenterProvider) {

    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ConfirmOrderActivity instance) {
    // Rejects null at once, so a null instance never reaches either injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, then this class's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ConfirmOrderActivity> create(
      MembersInjector<? super ConfirmOrderActivity> supertypeInjector,
      Provider<ConfirmOrderPresenter> presenterProvider) {
    return new ConfirmOrderActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
