/*
 * Dagger members injector for PlaybackActivity. It first lets the supertype injector fill the
 * fields declared in the parent classes, then sets the activity's presenter from the provider. A
 * null instance is rejected with a NullPointerException before anything is injected. create builds
 * an injector from the two collaborators.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.playback;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class PlaybackActivity_MembersInjector
    implements MembersInjector<PlaybackActivity> {
  private final MembersInjector<? super PlaybackActivity> supertypeInjector;

  private final Provider<PlaybackPresenter> presenterProvider;

  public PlaybackActivity_MembersInjector(
      MembersInjector<? super PlaybackActivity> supertypeInjector,
      Provider<PlaybackPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PlaybackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent class fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; whether that gives a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PlaybackActivity> create(
      MembersInjector<? super PlaybackActivity> supertypeInjector,
      Provider<PlaybackPresenter> presenterProvider) {
    return new PlaybackActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
