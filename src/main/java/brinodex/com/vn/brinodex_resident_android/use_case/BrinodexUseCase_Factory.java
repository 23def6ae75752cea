/*
 * Dagger factory for BrinodexUseCase. Each get() builds a new use case from the current values of
 * the data repository and composite disposable providers, and this class keeps no instance between
 * calls. The static create method wraps both providers for generated component code.
 */
package brinodex.com.vn.brinodex_resident_android.use_case;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.data.DataRepository;

public final class BrinodexUseCase_Factory implements Factory<BrinodexUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BrinodexUseCase_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BrinodexUseCase get() {
    return new BrinodexUseCase(
        dataRepositoryProvider.get(), compositeDisposableProvider.get());
  }

  public static Factory<BrinodexUseCase> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BrinodexUseCase_Factory(dataRepositoryProvider, compositeDisposableProvider);
  }
}
