package com.belvatra.md.domain.model.status.charghing

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization also writes payLoadCharge, so PayLoadCharge must stay Serializable.
 */
data class StatusCharging(
    @SerializedName(value = "action") val action: String? = null,
    @SerializedName(value = "from") val from: String? = null,
    @SerializedName(value = "payload") val payLoadCharge: PayLoadCharge? = null,
) : Serializable {
    // The no-argument form (also used by Gson) marks the sender as "EV0005"
    constructor() : this(null, "EV0005", null)
}
