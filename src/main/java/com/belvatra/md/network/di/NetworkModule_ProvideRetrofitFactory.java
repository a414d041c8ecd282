/*
 * Dagger factory that builds Retrofit from the Json serializer supplied by its provider,
 * delegating construction to NetworkModule.INSTANCE.provideRetrofit.
 */
package com.belvatra.md.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Json> jsonProvider;

  private NetworkModule_ProvideRetrofitFactory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Retrofit get() {
    // The Json provider is queried on every get() and this factory caches nothing, so each call
    // may build a new Retrofit.
    return provideRetrofit(jsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(Provider<Json> jsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(jsonProvider);
  }

  public static Retrofit provideRetrofit(Json json) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(json));
  }
}
