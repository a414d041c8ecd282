/*
 * Dagger factory for BelvaTraNetworkDataSource, combining the Json serializer with the OkHttp
 * Call.Factory. get() resolves Json immediately but wraps the call-factory provider with
 * DoubleCheck.lazy, so the Call.Factory is only built the first time the data source asks for it
 * and is then reused by that wrapper. Construction itself is delegated to NetworkModule.INSTANCE.
 */
package com.belvatra.md.network.di;

import com.belvatra.md.network.BelvaTraNetworkDataSource;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.Call;

public final class NetworkModule_ProvidesBelvaTraNetworkDataSourceFactory implements Factory<BelvaTraNetworkDataSource> {
  private final Provider<Json> jsonProvider;

  private final Provider<Call.Factory> okHttpCallFactoryProvider;

  private NetworkModule_ProvidesBelvaTraNetworkDataSourceFactory(Provider<Json> jsonProvider,
      Provider<Call.Factory> okHttpCallFactoryProvider) {
    this.jsonProvider = jsonProvider;
    this.okHttpCallFactoryProvider = okHttpCallFactoryProvider;
  }

  @Override
  public BelvaTraNetworkDataSource get() {
    return providesBelvaTraNetworkDataSource(jsonProvider.get(), DoubleCheck.lazy(okHttpCallFactoryProvider));
  }

  public static NetworkModule_ProvidesBelvaTraNetworkDataSourceFactory create(
      Provider<Json> jsonProvider, Provider<Call.Factory> okHttpCallFactoryProvider) {
    return new NetworkModule_ProvidesBelvaTraNetworkDataSourceFactory(jsonProvider, okHttpCallFactoryProvider);
  }

  public static BelvaTraNetworkDataSource providesBelvaTraNetworkDataSource(Json json,
      Lazy<Call.Factory> okHttpCallFactory) {
    // A null data source from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesBelvaTraNetworkDataSource(json, okHttpCallFactory));
  }
}
