/*
 * Fills an AddQuestionActivity's injected members. supertypeInjector first fills the fields
 * declared above it, and then presenter is taken from presenterProvider; create is a static
 * factory for the same constructor.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.add_question;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class AddQuestionActivity_MembersInjector
    implements MembersInjector<AddQuestionActivity> {
  private final MembersInjector<? super AddQuestionActivity> supertypeInjector;
  private final Provider<AddQuestionPresenter> presenterProvider;

  public AddQuestionActivity_MembersInjector(
      MembersInjector<? super AddQuestionActivity> supertypeInjector,
      Provider<AddQuestionPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddQuestionActivity instance) {
    // A null instance fails at once with NullPointerException instead of injecting nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddQuestionActivity> create(
      MembersInjector<? super AddQuestionActivity> supertypeInjector,
      Provider<AddQuestionPresenter> presenterProvider) {
    return new AddQuestionActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
