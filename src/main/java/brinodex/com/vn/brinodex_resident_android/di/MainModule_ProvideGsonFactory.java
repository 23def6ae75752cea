/*
 * Wraps MainModule.provideGson as a Dagger Factory, so each get call asks the module again and
 * rejects a null result.
 */
package brinodex.com.vn.brinodex_resident_android.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

/**
 * Factory for the Gson binding of MainModule.
 */
public final class MainModule_ProvideGsonFactory implements Factory<Gson> {
  private final MainModule module;

  public MainModule_ProvideGsonFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson gson = module.provideGson();
    // A module that returns null fails here, at injection time, rather than later where the Gson
    // is used.
    if (gson == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return gson;
  }

  public static Factory<Gson> create(MainModule module) {
    return new MainModule_ProvideGsonFactory(module);
  }
}
