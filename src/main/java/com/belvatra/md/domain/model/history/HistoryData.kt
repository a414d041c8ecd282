/*
 * Holds one history response as Gson reads it. Each @SerializedName annotation fixes the JSON key,
 * so a property can be renamed without changing the wire format. For example, the "data" key fills
 * dataList.
 */
package com.belvatra.md.domain.model.history

import com.belvatra.md.domain.model.user.Contact
import com.google.gson.annotations.SerializedName

/**
 * Only the three totals are nullable, so a response may leave them out. They parse as Int, Float
 * and Double in turn.
 */
data class HistoryData(
    @SerializedName("code")
    val code: Int,
    @SerializedName("contact")
    val contact: Contact,
    @SerializedName("data")
    val dataList: List<Data>,
    @SerializedName("from")
    val from: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("total_charging")
    val totalCharging: Int?,
    @SerializedName("total_replenished")
    val totalReplenished: Float?,
    @SerializedName("total_spent")
    val totalSpent: Double?
)
