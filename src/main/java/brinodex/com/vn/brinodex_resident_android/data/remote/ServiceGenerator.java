/*
 * Turns a Retrofit service interface into a client whose bodies Gson reads and whose return types
 * RxJava2 adapts.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote;

import com.google.gson.Gson;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services over one shared OkHttp client, reading replies with the injected Gson.
 */
public class ServiceGenerator {
    private final Gson gson;
    /**
     * Made once per generator, so all services built here share one connection pool.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    @Inject
    public ServiceGenerator(Gson gson) {
        this.gson = gson;
    }

    /**
     * Builds a new Retrofit on each call; Retrofit rejects a base URL whose path lacks a trailing
     * slash.
     */
    public <S> S createService(Class<S> serviceClass, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
