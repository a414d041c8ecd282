/*
 * Dagger factory that constructs RetrofitBelvaTraNetwork directly through its constructor, passing
 * the Json serializer and a lazy handle to the OkHttp Call.Factory.
 */
package com.belvatra.md.network.retrofit;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.Call;

public final class RetrofitBelvaTraNetwork_Factory implements Factory<RetrofitBelvaTraNetwork> {
  private final Provider<Json> networkJsonProvider;

  private final Provider<Call.Factory> okhttpCallFactoryProvider;

  private RetrofitBelvaTraNetwork_Factory(Provider<Json> networkJsonProvider,
      Provider<Call.Factory> okhttpCallFactoryProvider) {
    this.networkJsonProvider = networkJsonProvider;
    this.okhttpCallFactoryProvider = okhttpCallFactoryProvider;
  }

  @Override
  public RetrofitBelvaTraNetwork get() {
    // Each get() makes a fresh DoubleCheck.lazy wrapper, so the Call.Factory is created at most
    // once per RetrofitBelvaTraNetwork instance, on first use, not when the network object is
    // built.
    return newInstance(networkJsonProvider.get(), DoubleCheck.lazy(okhttpCallFactoryProvider));
  }

  public static RetrofitBelvaTraNetwork_Factory create(Provider<Json> networkJsonProvider,
      Provider<Call.Factory> okhttpCallFactoryProvider) {
    return new RetrofitBelvaTraNetwork_Factory(networkJsonProvider, okhttpCallFactoryProvider);
  }

  /**
   * Usable without providers when the caller already holds both dependencies.
   */
  public static RetrofitBelvaTraNetwork newInstance(Json networkJson,
      Lazy<Call.Factory> okhttpCallFactory) {
    return new RetrofitBelvaTraNetwork(networkJson, okhttpCallFactory);
  }
}
