/*
 * Injection contract that the root component implements so it can fill the application object's
 * injected members.
 */
package com.belvatra.md;

public interface BelvaTraApplication_GeneratedInjector {
  void injectBelvaTraApplication(BelvaTraApplication belvaTraApplication);
}
