/*
 * Builds a new NotificationDetailPresenter on each get: the constructor receives the use case from
 * its provider, then the members injector runs on the new instance before it is returned.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class NotificationDetailPresenter_Factory implements Factory<NotificationDetailPresenter> {
  private final MembersInjector<NotificationDetailPresenter> membersInjector;

  private final Provider<BrinodexUseCase> userCaseProvider;

  public NotificationDetailPresenter_Factory(
      MembersInjector<NotificationDetailPresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    this.membersInjector = membersInjector;
    this.userCaseProvider = userCaseProvider;
  }

  @Override
  public NotificationDetailPresenter get() {
    NotificationDetailPresenter instance = new NotificationDetailPresenter(userCaseProvider.get());
    // Members are injected after construction, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equal to calling the constructor with the same two arguments.
   */
  public static Factory<NotificationDetailPresenter> create(
      MembersInjector<NotificationDetailPresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    return new NotificationDetailPresenter_Factory(membersInjector, userCaseProvider);
  }
}
