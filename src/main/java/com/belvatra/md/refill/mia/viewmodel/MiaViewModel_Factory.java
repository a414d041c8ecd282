/*
 * Builds MiaViewModel instances from three providers. create stores the providers, and each get
 * call pulls a value from every provider and passes them to newInstance, the only place the
 * constructor is called. Whether those values are new or shared depends on how each provider is
 * scoped, not on this class.
 */
package com.belvatra.md.refill.mia.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.belvatra.md.data.repository.ManageCardsRepository;
import com.belvatra.md.data.repository.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MiaViewModel_Factory implements Factory<MiaViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ManageCardsRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private MiaViewModel_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<ManageCardsRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MiaViewModel get() {
    // Values are fetched in constructor order: user preferences, then the card repository, then
    // the saved-state handle.
    return newInstance(userPreferencesProvider.get(), repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MiaViewModel_Factory create(Provider<UserPreferences> userPreferencesProvider,
      Provider<ManageCardsRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MiaViewModel_Factory(userPreferencesProvider, repositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without any
   * providers.
   */
  public static MiaViewModel newInstance(UserPreferences userPreferences,
      ManageCardsRepository repository, SavedStateHandle savedStateHandle) {
    return new MiaViewModel(userPreferences, repository, savedStateHandle);
  }
}
