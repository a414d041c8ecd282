/*
 * Dagger factory for the OkHttp Call.Factory: get() pulls an Android Context from its provider and
 * hands it to the static okHttpCallFactory, which delegates to NetworkModule.INSTANCE.
 */
package com.belvatra.md.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Call;

public final class NetworkModule_OkHttpCallFactoryFactory implements Factory<Call.Factory> {
  private final Provider<Context> contextProvider;

  private NetworkModule_OkHttpCallFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Call.Factory get() {
    return okHttpCallFactory(contextProvider.get());
  }

  public static NetworkModule_OkHttpCallFactoryFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_OkHttpCallFactoryFactory(contextProvider);
  }

  public static Call.Factory okHttpCallFactory(Context context) {
    // A null result from the module method raises NullPointerException here rather than reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.okHttpCallFactory(context));
  }
}
