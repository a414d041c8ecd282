/*
 * Lists charging connector kinds, each paired with its display string, such as GBT showing "GB/T".
 */
package com.belvatra.md.model

enum class ConnectorType(val value: String) {
    AC("AC"),
    CCS("CCS"),
    DC("DC"),
    GBT("GB/T"),
    AC_GBT("Type 1 cable"),
    CHADEMO("ChadeMo")
}
