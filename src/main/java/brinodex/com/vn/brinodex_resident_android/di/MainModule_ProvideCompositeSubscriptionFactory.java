/*
 * Supplies the CompositeDisposable from MainModule.provideCompositeSubscription each time get
 * runs, throwing NullPointerException on null because that provider method is not marked
 * @Nullable.
 */
package brinodex.com.vn.brinodex_resident_android.di;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

public final class MainModule_ProvideCompositeSubscriptionFactory
    implements Factory<CompositeDisposable> {
  private final MainModule module;

  public MainModule_ProvideCompositeSubscriptionFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // No caching happens here: each get calls the module method again.
    CompositeDisposable disposable = module.provideCompositeSubscription();
    if (disposable == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return disposable;
  }

  public static Factory<CompositeDisposable> create(MainModule module) {
    return new MainModule_ProvideCompositeSubscriptionFactory(module);
  }
}
