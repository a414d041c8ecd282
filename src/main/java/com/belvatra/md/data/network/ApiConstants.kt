/*
 * Holds endpoint paths and form field names as compile-time constants.
 */
package com.belvatra.md.data.network

object ApiConstants {

    const val GET_INFO_PAGE = "api/info_page"
    const val GET_FEEDBACK = "api/fedback"

    object ApiParams {
        const val TOKEN = "token"
        const val LANG = "lang"
        const val COUNTRY = "country"
    }

}
