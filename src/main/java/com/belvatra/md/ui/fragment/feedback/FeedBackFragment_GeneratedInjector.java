/*
 * Lets a Dagger component inject dependencies into a given FeedBackFragment.
 */
package com.belvatra.md.ui.fragment.feedback;

public interface FeedBackFragment_GeneratedInjector {
  void injectFeedBackFragment(
      com.belvatra.md.ui.fragment.feedback.FeedBackFragment feedBackFragment);
}
