/*
 * Dagger injector for QuestionManagerActivity. It lets the supertype injector fill the fields
 * declared in the base classes first, then sets the presenter field.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_manager;

import dagger.MembersInjector;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;

public final class QuestionManagerActivity_MembersInjector
    implements MembersInjector<QuestionManagerActivity> {
  private final MembersInjector<? super QuestionManagerActivity> supertypeInjector;
  private final Provider<QuestionManagerPresenter> presenterProvider;

  public QuestionManagerActivity_MembersInjector(
      MembersInjector<? super QuestionManagerActivity> supertypeInjector,
      Provider<QuestionManagerPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QuestionManagerActivity instance) {
    // A null target fails fast, before either injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection; whether that yields a new presenter depends
    // on its scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static entry point that pairs the supertype injector and the presenter provider in one
   * injector.
   */
  public static MembersInjector<QuestionManagerActivity> create(
      MembersInjector<? super QuestionManagerActivity> supertypeInjector,
      Provider<QuestionManagerPresenter> presenterProvider) {
    return new QuestionManagerActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
