/*
 * Dagger factory that builds a ServiceGenerator from a Gson provider; create wraps the provider,
 * and get resolves it when called.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceGenerator_Factory implements Factory<ServiceGenerator> {
    private final Provider<Gson> gsonProvider;

    public ServiceGenerator_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ServiceGenerator get() {
        // Every get asks the provider for a Gson and constructs a new ServiceGenerator around it.
        return new ServiceGenerator(gsonProvider.get());
    }

    public static Factory<ServiceGenerator> create(Provider<Gson> gsonProvider) {
        return new ServiceGenerator_Factory(gsonProvider);
    }
}
