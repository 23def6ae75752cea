/*
 * Supplies the LocalRepository from MainModule.provideLocalRepository each time get runs, throwing
 * NullPointerException on null because that provider is not marked @Nullable.
 */
package brinodex.com.vn.brinodex_resident_android.di;

import dagger.internal.Factory;

import brinodex.com.vn.brinodex_resident_android.data.local.LocalRepository;

public final class MainModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final MainModule module;

  public MainModule_ProvideLocalRepositoryFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    LocalRepository repository = module.provideLocalRepository();
    if (repository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return repository;
  }

  /**
   * Wraps the module without calling it; the repository is built only when get runs.
   */
  public static Factory<LocalRepository> create(MainModule module) {
    return new MainModule_ProvideLocalRepositoryFactory(module);
  }
}
