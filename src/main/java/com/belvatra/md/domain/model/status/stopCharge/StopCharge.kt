package com.belvatra.md.domain.model.status.stopCharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Maps the "action" and "from" keys; both may be null when absent.
 */
data class StopCharge(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("from")
    val from: String? = null
) : Serializable {
    // The no-argument form fills in a fixed sender id, unlike the defaulted primary constructor
    constructor() : this(null, "EV0005")
}
