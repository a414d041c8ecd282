/*
 * Holds contact details, legal-document texts, a response code, a language and a status as one
 * immutable value.
 */
package com.belvatra.md.domain.model.contacts

/**
 * Only address, email, facebook and phone have defaults, used when the argument is omitted;
 * passing null explicitly to the three nullable ones still yields null.
 */
data class Contacts(
    val address: String? = "MD 0000 Sampletown, str. Exemplu,1 \\nRepublica Moldova",
    val code: Int,
    val email: String? = "support@chargeco.example",
    val facebook: String? = "https://www.facebook.com/chargeco.example",
    val facebook_text: String,
    val lang: String,
    val phone: String = "37300000000",
    val privacy_policy: String,
    val privacy_policy_info: String,
    val status: String,
    val terms_of_service: String,
    val terms_of_service_info: String
)
