/*
 * Carries terms-of-service, privacy-policy and contact text plus a code and status, which Gson
 * fills from the snake_case keys named in each SerializedName annotation.
 */
package com.belvatra.md.domain.model.terms

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor that Gson can use,
 * so a response without app_android_version keeps "1.7.10" while other absent keys stay null.
 */
data class TermsAndCondition(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("facebook")
    val facebook: String? = null,
    @SerializedName("facebook_text")
    val facebookText: String? = null,
    @SerializedName("lang")
    val lang: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("privacy_policy")
    val privacyPolicy: String? = null,
    @SerializedName("privacy_policy_info")
    val privacyPolicyInfo: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("terms_of_service")
    val termsOfService: String? = null,
    @SerializedName("terms_of_service_info")
    val termsOfServiceInfo: String? = null,
    @SerializedName("app_android_version")
    val appVersion: String? = "1.7.10"
)
