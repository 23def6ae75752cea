/*
 * Dagger factory for PlaybackPresenter. get() builds a presenter from the use case supplied by the
 * provider, runs member injection on it, and returns it, so each call gives a new instance. create
 * is the static entry point that wires the members injector and provider into a factory.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.playback;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class PlaybackPresenter_Factory implements Factory<PlaybackPresenter> {
  private final MembersInjector<PlaybackPresenter> membersInjector;

  private final Provider<BrinodexUseCase> userCaseProvider;

  public PlaybackPresenter_Factory(
      MembersInjector<PlaybackPresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    this.membersInjector = membersInjector;
    this.userCaseProvider = userCaseProvider;
  }

  @Override
  public PlaybackPresenter get() {
    // The provider is asked again on each get() call.
    PlaybackPresenter instance = new PlaybackPresenter(userCaseProvider.get());
    // Member injection runs only after the constructor has stored the use case.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlaybackPresenter> create(
      MembersInjector<PlaybackPresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    return new PlaybackPresenter_Factory(membersInjector, userCaseProvider);
  }
}
