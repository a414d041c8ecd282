/*
 * Lets a Dagger component inject dependencies into a given HistoryFragment.
 */
package com.belvatra.md.ui.fragment.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(
      com.belvatra.md.ui.fragment.history.HistoryFragment historyFragment);
}
