/*
 * Lets a Dagger component inject dependencies into a supplied RecoveryPassFragment instance.
 */
package com.belvatra.md.ui.fragment.authorization;

public interface RecoveryPassFragment_GeneratedInjector {
  void injectRecoveryPassFragment(
      com.belvatra.md.ui.fragment.authorization.RecoveryPassFragment recoveryPassFragment);
}
