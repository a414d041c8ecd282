/*
 * Lets a Dagger component inject dependencies into a given BaseFragmentV2.
 */
package com.belvatra.md.ui.fragment;

public interface BaseFragmentV2_GeneratedInjector {
  void injectBaseFragmentV2(
      com.belvatra.md.ui.fragment.BaseFragmentV2 baseFragmentV2);
}
