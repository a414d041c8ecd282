/*
 * Lists connector kinds; each constant's value string can differ from its name, as GBT holds
 * "GB/T".
 */
package com.belvatra.md.domain.model

enum class ConnectorType(val value: String) {
    AC("AC"),
    CCS("CCS"),
    DC("DC"),
    GBT("GB/T"),
    AC_GBT("Type 1 cable"),
    CHADEMO("ChadeMo"),
    GBT_FAST("GBTfast"),
    GBT_FAST2("GBTfast2")
}
