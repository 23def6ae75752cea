/*
 * A Dagger factory for NotificationManagerPresenter. Each get() builds a new presenter from the
 * use case its provider returns. It then runs the members injector on that presenter before
 * handing it out.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class NotificationManagerPresenter_Factory implements Factory<NotificationManagerPresenter> {
  private final MembersInjector<NotificationManagerPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public NotificationManagerPresenter_Factory(
      MembersInjector<NotificationManagerPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NotificationManagerPresenter get() {
    // Constructor injection comes first; the use case provider is asked again for each presenter
    // built.
    NotificationManagerPresenter presenter = new NotificationManagerPresenter(useCaseProvider.get());
    // Field and method injection run after construction, so they see a fully built presenter.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NotificationManagerPresenter> create(
      MembersInjector<NotificationManagerPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new NotificationManagerPresenter_Factory(membersInjector, useCaseProvider);
  }
}
