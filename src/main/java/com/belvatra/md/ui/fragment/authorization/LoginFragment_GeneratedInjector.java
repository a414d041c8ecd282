/*
 * Lets a Dagger component inject dependencies into a given LoginFragment.
 */
package com.belvatra.md.ui.fragment.authorization;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(
      com.belvatra.md.ui.fragment.authorization.LoginFragment loginFragment);
}
