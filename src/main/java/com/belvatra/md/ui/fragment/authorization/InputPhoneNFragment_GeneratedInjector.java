/*
 * Lets a Dagger component inject dependencies into a supplied InputPhoneNFragment instance.
 */
package com.belvatra.md.ui.fragment.authorization;

public interface InputPhoneNFragment_GeneratedInjector {
  void injectInputPhoneNFragment(
      com.belvatra.md.ui.fragment.authorization.InputPhoneNFragment inputPhoneNFragment);
}
