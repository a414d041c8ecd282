/*
 * Dagger factory for RefillViewModel: get() resolves UserPreferences and ManageCardsRepository
 * from their providers and passes both to the constructor through newInstance.
 */
package com.belvatra.md.refill;

import com.belvatra.md.data.repository.ManageCardsRepository;
import com.belvatra.md.data.repository.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefillViewModel_Factory implements Factory<RefillViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ManageCardsRepository> repositoryProvider;

  private RefillViewModel_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<ManageCardsRepository> repositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefillViewModel get() {
    // Providers are resolved on every call and the factory keeps no instance, so each get()
    // returns a new RefillViewModel; argument order must match the constructor's, preferences
    // first, then repository.
    return newInstance(userPreferencesProvider.get(), repositoryProvider.get());
  }

  public static RefillViewModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ManageCardsRepository> repositoryProvider) {
    return new RefillViewModel_Factory(userPreferencesProvider, repositoryProvider);
  }

  public static RefillViewModel newInstance(UserPreferences userPreferences,
      ManageCardsRepository repository) {
    return new RefillViewModel(userPreferences, repository);
  }
}
