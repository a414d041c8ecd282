/*
 * Dagger factory for RefillAccountViewModel: get() resolves UserPreferences and
 * ManageCardsRepository from their providers and hands both to the constructor through
 * newInstance.
 */
package com.belvatra.md.refill.chargeAccount;

import com.belvatra.md.data.repository.ManageCardsRepository;
import com.belvatra.md.data.repository.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefillAccountViewModel_Factory implements Factory<RefillAccountViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ManageCardsRepository> repositoryProvider;

  private RefillAccountViewModel_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<ManageCardsRepository> repositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefillAccountViewModel get() {
    // Nothing is cached here, so every get() resolves both providers again and yields a new
    // RefillAccountViewModel.
    return newInstance(userPreferencesProvider.get(), repositoryProvider.get());
  }

  public static RefillAccountViewModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ManageCardsRepository> repositoryProvider) {
    return new RefillAccountViewModel_Factory(userPreferencesProvider, repositoryProvider);
  }

  /**
   * Callers holding both dependencies can construct the view model directly; parameter order
   * follows the constructor, preferences first.
   */
  public static RefillAccountViewModel newInstance(UserPreferences userPreferences,
      ManageCardsRepository repository) {
    return new RefillAccountViewModel(userPreferences, repository);
  }
}
