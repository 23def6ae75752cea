/*
 * Fills NotificationDetailActivity's injected presenter field: the base-class injector runs first,
 * then a presenter taken from the provider is stored in the activity.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class NotificationDetailActivity_MembersInjector
    implements MembersInjector<NotificationDetailActivity> {
  private final MembersInjector<? super NotificationDetailActivity> supertypeInjector;
  private final Provider<NotificationDetailPresenter> presenterProvider;

  public NotificationDetailActivity_MembersInjector(
      MembersInjector<? super NotificationDetailActivity> supertypeInjector,
      Provider<NotificationDetailPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotificationDetailActivity instance) {
    // A null activity is rejected up front instead of failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the presenter, so anything the supertypes set is in
    // place first.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NotificationDetailActivity> create(
      MembersInjector<? super NotificationDetailActivity> supertypeInjector,
      Provider<NotificationDetailPresenter> presenterProvider) {
    return new NotificationDetailActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
