/*
 * Lets a Dagger component inject dependencies into a supplied RegisterFragment instance.
 */
package com.belvatra.md.ui.fragment.authorization.register;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(
      com.belvatra.md.ui.fragment.authorization.register.RegisterFragment registerFragment);
}
