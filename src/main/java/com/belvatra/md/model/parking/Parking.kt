/*
 * Holds one parking session as parsed from JSON by Gson. Every field is nullable with a default,
 * so a partial response still builds an object. A second constructor builds a session from only a
 * price, start time and expiry, and getTariff turns the raw tariff string into a two-decimal
 * price.
 */
package com.belvatra.md.model.parking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Parking constructor(@SerializedName("error")
                               val error: String? = null,
                               @SerializedName("lang")
                               val lang: String? = null,
                               @SerializedName("status")
                               val status: String? = null,
                               @SerializedName("connector_id")
                               val connectorId: String? = null,
                               @SerializedName("contact_id")
                               val contactId: String? = null,
                               @SerializedName("expire_datetime")
                               val expireDatetime: String? = null,
                               @SerializedName("finish_datetime")
                               val finishDatetime: Any? = null,
                               @SerializedName("id")
                               val id: String? = null,
                               @SerializedName("start_datetime")
                               val startDatetime: String? = null,
                               @SerializedName("station_code")
                               val stationCode: String? = null,
                               @SerializedName("tarif")
                               val tarif: String? = null,
                               @SerializedName("transaction_id")
                               val transactionId: String? = null) : Serializable

{
    // Fills connector, contact, id, station code and transaction id with fixed literals and leaves
    // error, lang, status and finish time null; only the price, start and expiry vary per call.
    constructor(
        price: String,
        startDatetime: String?,
        expireTime: String
    ) :
            this(
                error = null,
                lang = null,
                status = null,
                connectorId = "2",
                contactId = "190",
                expireDatetime = expireTime,
                finishDatetime = null,
                id = "9235",

                startDatetime = startDatetime,
                stationCode = "EV0025",
                tarif = price,
                transactionId = "14079"
            )

    // Parses tarif as a Float and formats it with two decimals in the default locale, so "12.5"
    // gives "12.50"; a null or non-numeric tarif such as "abc" gives "0.00".
    fun getTariff() : String{
        val tariffValue = tarif?.toFloatOrNull()
        return tariffValue?.let {
            String.format("%.2f", it)
        } ?: "0.00"
    }
}
