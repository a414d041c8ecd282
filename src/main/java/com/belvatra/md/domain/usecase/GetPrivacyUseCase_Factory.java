/*
 * Creates GetPrivacyUseCase by passing an InfoAppRepository from the provider to its constructor;
 * each get() call builds a new use case.
 */
package com.belvatra.md.domain.usecase;

import com.belvatra.md.domain.repository.InfoAppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPrivacyUseCase_Factory implements Factory<GetPrivacyUseCase> {
  private final Provider<InfoAppRepository> repositoryProvider;

  private GetPrivacyUseCase_Factory(Provider<InfoAppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPrivacyUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPrivacyUseCase_Factory create(Provider<InfoAppRepository> repositoryProvider) {
    return new GetPrivacyUseCase_Factory(repositoryProvider);
  }

  /**
   * Calls the constructor directly, with no null check, since a constructor cannot return null.
   */
  public static GetPrivacyUseCase newInstance(InfoAppRepository repository) {
    return new GetPrivacyUseCase(repository);
  }
}
