/*
 * Supplies the OkHttpClient binding by resolving the logging interceptor and the
 * SupportInterceptor from their providers and passing both to
 * NetworkModule.INSTANCE.provideOkHttpClient. It sits between the two interceptor factories and
 * the Retrofit factory, which takes an OkHttpClient provider. Both providers are read on every
 * get() call.
 */
package com.belvatra.md.di;

import com.belvatra.md.data.network.SupportInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<SupportInterceptor> supportInterceptorProvider;

  private NetworkModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<SupportInterceptor> supportInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.supportInterceptorProvider = supportInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments go in the module method's parameter order, logging interceptor first and
    // SupportInterceptor second; both providers are asked again on each call.
    return provideOkHttpClient(httpLoggingInterceptorProvider.get(), supportInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<SupportInterceptor> supportInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(httpLoggingInterceptorProvider, supportInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor, SupportInterceptor supportInterceptor) {
    // A null return from the module method raises an exception here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(httpLoggingInterceptor, supportInterceptor));
  }
}
