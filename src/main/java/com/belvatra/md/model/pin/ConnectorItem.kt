/*
 * A flat connector record that joins the fields parsed from JSON with the port name, number,
 * station type and cable name supplied by Connector3.convertToItem.
 */
package com.belvatra.md.model.pin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The last five fields have no SerializedName, so Gson maps them by their Kotlin names.
 */
data class ConnectorItem(
    @SerializedName("available_stop")
    val availableStop: Int?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("tarif")
    val tarif: String?,
    @SerializedName("power_port")
    val portPower: String? = "",
    @SerializedName("type")
    val type: String?,
    @SerializedName("desc_port")
    val descPort: String?,
    @SerializedName("transaction")
    val transaction: Any?,
    val portName: String,
    val postNumber: Int,
    val typeStation: String? = "AC",
    var reservation: Rezervation? = null,
    var nameString: String? = ""
) : Serializable
