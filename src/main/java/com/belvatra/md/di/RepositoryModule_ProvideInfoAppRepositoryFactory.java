/*
 * Supplies the InfoAppRepository binding by combining the API service, the NewSharedPreference
 * store and a CoroutineDispatcher, each from its own provider, in a call to
 * RepositoryModule.INSTANCE.provideInfoAppRepository. It joins the network chain, where
 * NewApiService comes from the Retrofit-based factory, with local storage, and its result type is
 * the one GetPrivacyUseCase_Factory consumes.
 */
package com.belvatra.md.di;

import com.belvatra.md.data.network.NewApiService;
import com.belvatra.md.domain.repository.InfoAppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryModule_ProvideInfoAppRepositoryFactory implements Factory<InfoAppRepository> {
  private final Provider<NewApiService> apiServiceProvider;

  private final Provider<NewSharedPreference> sharedPreferenceProvider;

  /**
   * Any CoroutineDispatcher binding the graph wires in here is passed on as the repository's
   * ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private RepositoryModule_ProvideInfoAppRepositoryFactory(
      Provider<NewApiService> apiServiceProvider,
      Provider<NewSharedPreference> sharedPreferenceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public InfoAppRepository get() {
    // Asks all three providers again on every call, so each get() runs the module method once
    // more.
    return provideInfoAppRepository(apiServiceProvider.get(), sharedPreferenceProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideInfoAppRepositoryFactory create(
      Provider<NewApiService> apiServiceProvider,
      Provider<NewSharedPreference> sharedPreferenceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideInfoAppRepositoryFactory(apiServiceProvider, sharedPreferenceProvider, ioDispatcherProvider);
  }

  public static InfoAppRepository provideInfoAppRepository(NewApiService apiService,
      NewSharedPreference sharedPreference, CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideInfoAppRepository(apiService, sharedPreference, ioDispatcher));
  }
}
