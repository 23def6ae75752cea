/*
 * Builds DataRepository instances for Dagger from two providers, one for RemoteRepository and one
 * for LocalRepository.
 */
package brinodex.com.vn.brinodex_resident_android.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.data.local.LocalRepository;
import brinodex.com.vn.brinodex_resident_android.data.remote.RemoteRepository;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public DataRepository_Factory(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public DataRepository get() {
    return new DataRepository(remoteRepositoryProvider.get(), localRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It stores the providers without invoking
   * them.
   */
  public static Factory<DataRepository> create(Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new DataRepository_Factory(remoteRepositoryProvider, localRepositoryProvider);
  }
}
