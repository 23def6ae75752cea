/*
 * Builds a new splash presenter on each get. It constructs one with a use case from its provider,
 * then runs the members injector on it before returning, so constructor and field injection both
 * complete.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<BrinodexUseCase> useCaseProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = new SplashPresenter(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory that does the same as the constructor with the same two arguments.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<BrinodexUseCase> useCaseProvider) {
    return new SplashPresenter_Factory(membersInjector, useCaseProvider);
  }
}
