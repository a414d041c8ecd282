/*
 * Builds the CoroutineScope binding: get() pulls a CoroutineDispatcher from the injected provider
 * and passes it to CoroutinesModule.INSTANCE.providesCoroutineScope. The provider is read on every
 * get() call, so every call runs the module method again.
 */
package com.belvatra.md.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private CoroutinesModule_ProvidesCoroutineScopeFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(defaultDispatcherProvider.get());
  }

  public static CoroutinesModule_ProvidesCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CoroutinesModule_ProvidesCoroutineScopeFactory(defaultDispatcherProvider);
  }

  public static CoroutineScope providesCoroutineScope(CoroutineDispatcher defaultDispatcher) {
    // checkNotNullFromProvides throws if the module method hands back null, so a missing scope
    // fails here at injection time.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesCoroutineScope(defaultDispatcher));
  }
}
