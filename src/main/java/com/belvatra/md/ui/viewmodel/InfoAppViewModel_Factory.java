/*
 * Builds InfoAppViewModel instances for Dagger. The get method asks the stored provider for a
 * GetPrivacyUseCase and hands it to newInstance, which constructs a fresh view model on every
 * call.
 */
package com.belvatra.md.ui.viewmodel;

import com.belvatra.md.domain.usecase.GetPrivacyUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InfoAppViewModel_Factory implements Factory<InfoAppViewModel> {
  private final Provider<GetPrivacyUseCase> getPrivacyUseCaseProvider;

  private InfoAppViewModel_Factory(Provider<GetPrivacyUseCase> getPrivacyUseCaseProvider) {
    this.getPrivacyUseCaseProvider = getPrivacyUseCaseProvider;
  }

  @Override
  public InfoAppViewModel get() {
    return newInstance(getPrivacyUseCaseProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static InfoAppViewModel_Factory create(
      Provider<GetPrivacyUseCase> getPrivacyUseCaseProvider) {
    return new InfoAppViewModel_Factory(getPrivacyUseCaseProvider);
  }

  public static InfoAppViewModel newInstance(GetPrivacyUseCase gpuc) {
    return new InfoAppViewModel(gpuc);
  }
}
