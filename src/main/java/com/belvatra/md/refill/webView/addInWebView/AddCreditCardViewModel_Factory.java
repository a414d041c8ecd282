/*
 * Builds AddCreditCardViewModel instances from a user-preferences provider and a card-repository
 * provider. create stores both, and each get call fetches one value from each and hands them to
 * newInstance, the only caller of the constructor.
 */
package com.belvatra.md.refill.webView.addInWebView;

import com.belvatra.md.data.repository.ManageCardsRepository;
import com.belvatra.md.data.repository.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddCreditCardViewModel_Factory implements Factory<AddCreditCardViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ManageCardsRepository> cardsRepositoryProvider;

  private AddCreditCardViewModel_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<ManageCardsRepository> cardsRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  @Override
  public AddCreditCardViewModel get() {
    // Preferences are fetched before the repository, matching the constructor's parameter order.
    return newInstance(userPreferencesProvider.get(), cardsRepositoryProvider.get());
  }

  public static AddCreditCardViewModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ManageCardsRepository> cardsRepositoryProvider) {
    return new AddCreditCardViewModel_Factory(userPreferencesProvider, cardsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without providers.
   */
  public static AddCreditCardViewModel newInstance(UserPreferences userPreferences,
      ManageCardsRepository cardsRepository) {
    return new AddCreditCardViewModel(userPreferences, cardsRepository);
  }
}
