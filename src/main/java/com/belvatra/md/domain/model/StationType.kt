/*
 * Maps each station type constant to its string value, for example CHINA_AC to "AC T1".
 */
package com.belvatra.md.domain.model

enum class StationType(val value: String) {
    DC("DC"), CHINA_DC("ChDC"), CHINA_AC("AC T1"), AC("AC"), RAPTION("Raption"),
    CC("CC"), UGV("UGV"), GBT_CCS_ECO("GbtCcsEco"), CCS_GBT_ECO("CcsGbtEco")
}
