/*
 * Dagger members injector for the question detail screen. It fills in the superclass fields
 * through the supertype injector first, then sets the activity's presenter from its provider. A
 * null instance is refused with a NullPointerException before anything is injected.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class QuestionDetailActivity_MembersInjector implements MembersInjector<QuestionDetailActivity> {
  private final MembersInjector<? super QuestionDetailActivity> supertypeInjector;

  private final Provider<QuestionDetailPresenter> presenterProvider;

  public QuestionDetailActivity_MembersInjector(
      MembersInjector<? super QuestionDetailActivity> supertypeInjector,
      Provider<QuestionDetailPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QuestionDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected before the presenter, so superclass injection is finished
    // by the time this screen's own field is set.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that takes the same two dependencies as the constructor.
   */
  public static MembersInjector<QuestionDetailActivity> create(
      MembersInjector<? super QuestionDetailActivity> supertypeInjector,
      Provider<QuestionDetailPresenter> presenterProvider) {
    return new QuestionDetailActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
