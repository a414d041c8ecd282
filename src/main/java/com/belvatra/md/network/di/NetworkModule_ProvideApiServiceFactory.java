/*
 * Dagger factory that turns a Retrofit instance into the OptionalAPI service: get() asks the
 * Retrofit provider for an instance and passes it through provideApiService, which delegates to
 * NetworkModule.INSTANCE.
 */
package com.belvatra.md.network.di;

import com.belvatra.md.network.retrofit.OptionalAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<OptionalAPI> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OptionalAPI get() {
    return provideApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static OptionalAPI provideApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so callers can rely on a
    // non-null OptionalAPI.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
