/*
 * Supplies the SupportInterceptor binding by taking a NewSharedPreference from its provider and
 * passing it to NetworkModule.INSTANCE.provideSupportInterceptor. The interceptor built here is
 * one of the two inputs of the OkHttpClient factory, so NewSharedPreference enters the HTTP client
 * setup through this path.
 */
package com.belvatra.md.di;

import com.belvatra.md.data.network.SupportInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideSupportInterceptorFactory implements Factory<SupportInterceptor> {
  private final Provider<NewSharedPreference> sharedPreferenceProvider;

  private NetworkModule_ProvideSupportInterceptorFactory(
      Provider<NewSharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public SupportInterceptor get() {
    return provideSupportInterceptor(sharedPreferenceProvider.get());
  }

  public static NetworkModule_ProvideSupportInterceptorFactory create(
      Provider<NewSharedPreference> sharedPreferenceProvider) {
    return new NetworkModule_ProvideSupportInterceptorFactory(sharedPreferenceProvider);
  }

  public static SupportInterceptor provideSupportInterceptor(
      NewSharedPreference sharedPreference) {
    // Rejects a null result from the module method with an exception.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSupportInterceptor(sharedPreference));
  }
}
