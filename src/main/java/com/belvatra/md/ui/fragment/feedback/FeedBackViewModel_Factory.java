/*
 * Builds FeedBackViewModel instances for Dagger. The get method asks the stored provider for a
 * FeedbackRepository and passes it to newInstance, so every get call constructs a new view model.
 */
package com.belvatra.md.ui.fragment.feedback;

import com.belvatra.md.data.repository.FeedbackRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeedBackViewModel_Factory implements Factory<FeedBackViewModel> {
  private final Provider<FeedbackRepository> repositoryProvider;

  private FeedBackViewModel_Factory(Provider<FeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedBackViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static FeedBackViewModel_Factory create(Provider<FeedbackRepository> repositoryProvider) {
    return new FeedBackViewModel_Factory(repositoryProvider);
  }

  public static FeedBackViewModel newInstance(FeedbackRepository repository) {
    return new FeedBackViewModel(repository);
  }
}
