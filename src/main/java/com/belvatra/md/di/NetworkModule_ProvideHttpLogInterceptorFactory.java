/*
 * Supplies the HttpLoggingInterceptor binding straight from
 * NetworkModule.INSTANCE.provideHttpLogInterceptor, which takes no inputs.
 */
package com.belvatra.md.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpLogInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLogInterceptor();
  }

  public static NetworkModule_ProvideHttpLogInterceptorFactory create() {
    // With no injected fields, one shared factory is enough; InstanceHolder creates it on first
    // access and every create() call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLogInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpLogInterceptor());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideHttpLogInterceptorFactory INSTANCE = new NetworkModule_ProvideHttpLogInterceptorFactory();
  }
}
