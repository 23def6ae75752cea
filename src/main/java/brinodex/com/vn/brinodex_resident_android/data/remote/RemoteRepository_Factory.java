/*
 * Dagger factory that builds RemoteRepository objects from a supplied ServiceGenerator provider:
 * create wraps the provider, and get resolves it at call time.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRepository_Factory implements Factory<RemoteRepository> {
    private final Provider<ServiceGenerator> serviceGeneratorProvider;

    public RemoteRepository_Factory(Provider<ServiceGenerator> serviceGeneratorProvider) {
        this.serviceGeneratorProvider = serviceGeneratorProvider;
    }

    @Override
    public RemoteRepository get() {
        // The provider is queried on every get, so whether repositories share one ServiceGenerator
        // depends on how that provider is scoped.
        return new RemoteRepository(serviceGeneratorProvider.get());
    }

    public static Factory<RemoteRepository> create(Provider<ServiceGenerator> serviceGeneratorProvider) {
        return new RemoteRepository_Factory(serviceGeneratorProvider);
    }
}
