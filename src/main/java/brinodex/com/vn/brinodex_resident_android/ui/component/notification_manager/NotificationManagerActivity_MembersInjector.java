/*
 * A Dagger members injector that sets up a NotificationManagerActivity. It first runs the injector
 * for the supertype, then sets the presenter field from its provider. initializeDagger reaches it
 * through the App's main component.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class NotificationManagerActivity_MembersInjector implements MembersInjector<NotificationManagerActivity> {
  private final MembersInjector<? super NotificationManagerActivity> supertypeInjector;

  private final Provider<NotificationManagerPresenter> presenterProvider;

  public NotificationManagerActivity_MembersInjector(
      MembersInjector<? super NotificationManagerActivity> supertypeInjector,
      Provider<NotificationManagerPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotificationManagerActivity instance) {
    // A null instance is rejected with an explicit message before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so base-class fields are ready before the subclass
    // field is set.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so any scoping of the presenter depends on how that
    // provider was built.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static entry point used by the component to build this injector from its two providers.
   */
  public static MembersInjector<NotificationManagerActivity> create(
      MembersInjector<? super NotificationManagerActivity> supertypeInjector,
      Provider<NotificationManagerPresenter> presenterProvider) {
    return new NotificationManagerActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
