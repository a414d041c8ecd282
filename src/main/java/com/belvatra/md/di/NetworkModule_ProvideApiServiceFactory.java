/*
 * Supplies the NewApiService binding by taking a Retrofit instance from its provider and passing
 * it to NetworkModule.INSTANCE.provideApiService. Each get() call asks the provider for Retrofit
 * again and runs the module method again.
 */
package com.belvatra.md.di;

import com.belvatra.md.data.network.NewApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<NewApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewApiService get() {
    return provideApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static NewApiService provideApiService(Retrofit retrofit) {
    // Throws at once if the module method returns null, so dependents never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
