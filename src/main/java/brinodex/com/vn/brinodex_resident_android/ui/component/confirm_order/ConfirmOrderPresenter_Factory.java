/*
 * Creates ConfirmOrderPresenter instances. get builds each presenter with a use case from the
 * provider and then runs the members injector on it, and create is a static shortcut to the
 * constructor.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class ConfirmOrderPresenter_Factory
    implements Factory<ConfirmOrderPresenter> {
  private final MembersInjector<ConfirmOrderPresenter> membersInjector;

  /**
   * Supplies the use case passed to each new presenter's constructor.
   */
  private final Provider<BrinodexUseCase> userCaseProvider;

  public ConfirmOrderPresenter_Factory(
      MembersInjector<ConfirmOrderPresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {

    this.membersInjector = membersInjector;
    this.userCaseProvider = userCaseProvider;
  }

  @Override
  public ConfirmOrderPresenter get() {
    // A new presenter is built on every call; its members are injected only after it is
    // constructed.
    ConfirmOrderPresenter instance = new ConfirmOrderPresenter(userCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConfirmOrderPresenter> create(
      MembersInjector<ConfirmOrderPresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    return new ConfirmOrderPresenter_Factory(membersInjector, userCaseProvider);
  }
}
