package brinodex.com.vn.brinodex_resident_android.di;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

import brinodex.com.vn.brinodex_resident_android.data.local.LocalRepository;

/**
 * Provides the app-wide Gson, LocalRepository and CompositeDisposable.
 */
@Module
public class MainModule {

    /**
     * A plain Gson: it honours SerializedName and reads fields with or without Expose.
     */
    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    LocalRepository provideLocalRepository() {
        return new LocalRepository();
    }

    @Provides
    CompositeDisposable provideCompositeSubscription() {
        return new CompositeDisposable();
    }
}
