/*
 * Returns the base URL, read again from SharedPreference on every access.
 */
package com.belvatra.md.network.retrofit

import com.belvatra.md.BelvaTraApplication
import com.belvatra.md.until.SharedPreference

object BaseUrlProvider {
    val baseUrl: String get() = SharedPreference(BelvaTraApplication.instance).getBaseURL()
}
