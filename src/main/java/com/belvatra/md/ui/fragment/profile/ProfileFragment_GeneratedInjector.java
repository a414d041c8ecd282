/*
 * Lets a Dagger component inject dependencies into a given ProfileFragment.
 */
package com.belvatra.md.ui.fragment.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(
      com.belvatra.md.ui.fragment.profile.ProfileFragment profileFragment);
}
