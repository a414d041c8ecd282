/*
 * Shared constants: keys for returning results, language codes with Romanian as the default,
 * preset top-up amounts in MDL and the minimum amount.
 */
package com.belvatra.md.common

object Constants {
    const val KEY_BACK_WITH_DATA = "keyBackForData"
    const val KEY_BACK_ON_LIST_CARD = "keyBackOnListCreditCard"

    const val EMPTY_TEXT = ""
    val amounts = listOf("250 MDL", "500 MDL", "1000 MDL")
    const val EN = "en"
    const val RO = "ro"
    const val RU = "ru"
    const val DEFAULT_LANGUAGE = RO
    const val MIN_AMOUNT = 50
}
