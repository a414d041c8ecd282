/*
 * Supplies the fully qualified class name that stands in for the BindsModule map key.
 */
package com.belvatra.md.refill.chargeAccount;

public final class RefillAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.belvatra.md.refill.chargeAccount.RefillAccountViewModel";

  @SuppressWarnings("unused")
  static RefillAccountViewModel keepFieldType;
}
