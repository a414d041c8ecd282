/*
 * Carries feedback text with a code, a language and a boolean status, which Gson maps to the JSON
 * keys named in each SerializedName.
 */
package com.belvatra.md.domain.model.feedback

import com.google.gson.annotations.SerializedName

data class Feedback(
    @SerializedName("code")
    val code: Int,
    @SerializedName("fedback")
    val fedback: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("status")
    val status: Boolean,
)
