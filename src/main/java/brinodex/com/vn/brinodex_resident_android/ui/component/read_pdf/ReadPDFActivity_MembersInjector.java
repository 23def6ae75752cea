/*
 * Fills the injected fields of a ReadPDFActivity. injectMembers first runs the superclass injector
 * for inherited fields, then sets presenter from its provider. The static create method builds an
 * injector from the same two dependencies.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class ReadPDFActivity_MembersInjector implements MembersInjector<ReadPDFActivity> {
  private final MembersInjector<? super ReadPDFActivity> supertypeInjector;

  private final Provider<ReadPDFPresenter> presenterProvider;

  public ReadPDFActivity_MembersInjector(MembersInjector<? super ReadPDFActivity> supertypeInjector,
      Provider<ReadPDFPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReadPDFActivity instance) {
    // A null instance is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on each call, so whether activities share one presenter depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ReadPDFActivity> create(
      MembersInjector<? super ReadPDFActivity> supertypeInjector,
      Provider<ReadPDFPresenter> presenterProvider) {
    return new ReadPDFActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
