/*
 * Holds one text for each of the language keys ru, ro and en. Each text is nullable and mutable.
 */
package com.belvatra.md.domain.model.pin

import com.google.gson.annotations.SerializedName

data class PortInfo(
    @SerializedName("ru")
    var ru: String?,
    @SerializedName("ro")
    var ro: String?,
    @SerializedName("en")
    var en: String?
)
