/*
 * Fills the injectable fields of a PreviewImageActivity. It first runs the injector for superclass
 * fields, then sets presenter from its provider. The static create method pairs those two
 * dependencies into an injector.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.preview_image;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class PreviewImageActivity_MembersInjector
    implements MembersInjector<PreviewImageActivity> {
  private final MembersInjector<? super PreviewImageActivity> supertypeInjector;

  private final Provider<PreviewImagePresenter> presenterProvider;

  public PreviewImageActivity_MembersInjector(
      MembersInjector<? super PreviewImageActivity> supertypeInjector,
      Provider<PreviewImagePresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PreviewImageActivity instance) {
    // Rejects null up front, so no field write is attempted on a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, so base state is in place before the subclass field is set.
    supertypeInjector.injectMembers(instance);
    // Each call takes a fresh get() from the provider; whether that yields a new or shared
    // presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PreviewImageActivity> create(
      MembersInjector<? super PreviewImageActivity> supertypeInjector,
      Provider<PreviewImagePresenter> presenterProvider) {
    return new PreviewImageActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
