/*
 * Lets a Dagger component inject dependencies into a given RefillFragment.
 */
package com.belvatra.md.ui.fragment;

public interface RefillFragment_GeneratedInjector {
  void injectRefillFragment(
      com.belvatra.md.ui.fragment.RefillFragment refillFragment);
}
