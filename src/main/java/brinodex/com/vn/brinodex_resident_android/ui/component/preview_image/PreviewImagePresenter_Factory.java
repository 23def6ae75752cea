/*
 * Builds PreviewImagePresenter instances for Dagger. Each get() constructs a new presenter from
 * the use case provider, then runs the members injector over it before returning it. create pairs
 * the two dependencies into a factory.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.preview_image;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class PreviewImagePresenter_Factory implements Factory<PreviewImagePresenter> {
  private final MembersInjector<PreviewImagePresenter> membersInjector;

  private final Provider<BrinodexUseCase> userCaseProvider;

  public PreviewImagePresenter_Factory(MembersInjector<PreviewImagePresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    this.membersInjector = membersInjector;
    this.userCaseProvider = userCaseProvider;
  }

  @Override
  public PreviewImagePresenter get() {
    PreviewImagePresenter instance = new PreviewImagePresenter(userCaseProvider.get());
    // Fields are injected after construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PreviewImagePresenter> create(
      MembersInjector<PreviewImagePresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    return new PreviewImagePresenter_Factory(membersInjector, userCaseProvider);
  }
}
