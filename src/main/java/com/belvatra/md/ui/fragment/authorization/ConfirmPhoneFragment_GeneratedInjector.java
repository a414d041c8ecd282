/*
 * Lets a Dagger component inject dependencies into a supplied ConfirmPhoneFragment instance.
 */
package com.belvatra.md.ui.fragment.authorization;

public interface ConfirmPhoneFragment_GeneratedInjector {
  void injectConfirmPhoneFragment(
      com.belvatra.md.ui.fragment.authorization.ConfirmPhoneFragment confirmPhoneFragment);
}
