/*
 * Produces a ReadPDFPresenter on every get call. It passes a use case from the provider to the
 * constructor, then runs member injection on the new object. The static create method wraps the
 * same two dependencies.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public final class ReadPDFPresenter_Factory implements Factory<ReadPDFPresenter> {
  private final MembersInjector<ReadPDFPresenter> membersInjector;

  private final Provider<BrinodexUseCase> userCaseProvider;

  public ReadPDFPresenter_Factory(
      MembersInjector<ReadPDFPresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    this.membersInjector = membersInjector;
    this.userCaseProvider = userCaseProvider;
  }

  @Override
  public ReadPDFPresenter get() {
    // The use-case provider is asked on every call, so whether presenters share one use case
    // depends on that provider.
    ReadPDFPresenter presenter = new ReadPDFPresenter(userCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ReadPDFPresenter> create(
      MembersInjector<ReadPDFPresenter> membersInjector,
      Provider<BrinodexUseCase> userCaseProvider) {
    return new ReadPDFPresenter_Factory(membersInjector, userCaseProvider);
  }
}
