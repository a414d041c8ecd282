/*
 * Holds one history record that Gson fills from JSON keys, together with mutable display state and
 * methods that turn stored values into display text. Each call to getDate or getTime re-parses
 * createDatetime. setPort1, setPort2 and setPort3 store a connector's type and port description in
 * private fields, which getPortType and getTypeCable read later. So one of those setters must run
 * first; before that, the readers return 1 and "".
 */
package com.belvatra.md.domain.model.history

import com.belvatra.md.domain.model.pin.Connector1
import com.belvatra.md.domain.model.pin.Connector2
import com.belvatra.md.domain.model.pin.Connector3
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Data(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("contact_id")
    val contactId: String,
    @SerializedName("create_datetime")
    val createDatetime: String,
    @SerializedName("email_send")
    val emailSend: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("info")
    val info: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("method")
    val method: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("trans_connector")
    val transConnector: Int?,
    @SerializedName("trans_duration")
    val transDuration: Int? = 0,
    @SerializedName("trans_meterstop")
    val transMeterStop: Float? = 0F,
    @SerializedName("trans_station")
    val transStation: String?,
    @SerializedName("trans_tarif")
    val transTarif: String?,
    @SerializedName("transaction_id")
    val transactionId: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("update_datetime")
    val updateDatetime: String,
    @SerializedName("user_type")
    val userType: Any
) : Serializable {
    /**
     * These are written only by setPort1, setPort2 or setPort3 and stay null until one of them
     * runs.
     */
    private var cableType: String? = null
    private var descPort: String? = null
    var addressComplete: String? = ""
    var expanded = false
    fun getDate(): String {
        // parse throws ParseException if createDatetime does not match this pattern, so a
        // malformed value makes the call fail rather than return text.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputformat = SimpleDateFormat("dd.MM.yyyy")
        val date: Date = formatter.parse(createDatetime)
        return outputformat.format(date).toString()
    }

    fun getTime(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputformat = SimpleDateFormat("HH:mm")
        val date: Date = formatter.parse(createDatetime)
        return outputformat.format(date).toString()
    }

    fun setPort1(connectorCopy: Connector1?, port: Int?): String {

        cableType = connectorCopy?.type

        // Ports 1 to 3 all yield the same description; any other port, including null, gives
        // "Unknown". With a null connector and port 1 to 3, the text becomes "null", because
        // toString on a null reference returns that string.
        descPort = when (port) {
            1 -> connectorCopy?.descPort.toString()
            2 -> connectorCopy?.descPort.toString()
            3 -> connectorCopy?.descPort.toString()
            else -> "Unknown"
        }
        return descPort.toString()
    }

    fun setPort2(connectorCopy: Connector2?, port: Int?): String {

        cableType = connectorCopy?.type

        descPort = when (port) {
            1 -> connectorCopy?.descPort.toString()
            2 -> connectorCopy?.descPort.toString()
            3 -> connectorCopy?.descPort.toString()
            else -> "Unknown"
        }
        return descPort.toString()
    }

    fun setPort3(connectorCopy: Connector3?, port: Int?): String {
        cableType = connectorCopy?.type
        descPort = when (port) {
            1 -> connectorCopy?.descPort.toString()
            2 -> connectorCopy?.descPort.toString()
            3 -> connectorCopy?.descPort.toString()
            else -> "Unknown"
        }
        return descPort.toString()
    }

    // More specific port names are matched before the shorter ones they contain
    fun getPortType(): Int {
        // Checks go from longer to shorter names, so "CCS 150 kW" returns 5 before the plain "CCS"
        // test is reached. A null or unmatched description returns 1.
        if (descPort?.uppercase()?.contains("CCS 150") == true) {
            return 5
        }
        if (descPort?.uppercase()?.contains("CHADEMO") == true) {
            return 3
        }
        if (descPort?.uppercase()?.contains("CCS") == true) {
            return 4
        }
        if (descPort?.uppercase()?.contains("AC") == true) {
            return 2
        }

        // This is tested after "AC", so a description containing both "AC" and "GB/T" returns 2.
        if (descPort?.uppercase()?.contains("GB/T") == true) {
            return 6
        }
        if (descPort?.uppercase()?.contains("CC") == true) {
            return 7
        }

        return 1
    }

    fun getTypeCable(): String {

        // An empty result also covers a connector whose type is null or empty.
        if (cableType.isNullOrEmpty()) {
            return ""
        } else {
            // With a cableType of "2", connector 1 gives "Type 2 A", connector 2 gives "2 B", and
            // any other value, including null, gives "2".
            return when (transConnector) {
                1 -> {
                    "Type $cableType A"
                }
                2 -> {
                    "$cableType B"
                }
                else -> {
                    "$cableType"
                }
            }

        }
    }

    fun getNamePort(typeStation: String): String {

        // Both sides are uppercased, so matching ignores case; for example, "dc" with
        // transConnector 2 gives "ChadeMo".
        return when (typeStation.uppercase()) {
            "AC".uppercase() -> {
                when (transConnector) {
                    1 -> {
                        "Type 2 Cable"
                    }
                    else -> {
                        "Type 2 Socket"
                    }
                }
            }
            "CC".uppercase() -> {
                "CCS"
            }
            "DC".uppercase(), "ChadeMo".uppercase() -> {
                // DC and ChadeMo stations share one mapping, in which connector 1 is CCS,
                // connector 2 is ChadeMo, and anything else falls back to "Type 2 Cable".
                when (transConnector) {
                    1 -> {
                        "CCS"
                    }
                    2 -> {
                        "ChadeMo"
                    }
                    else -> {
                        "Type 2 Cable"
                    }
                }
            }
            "Raption".uppercase() -> {
                // Any connector other than 1, including null, maps to "ChadeMo".
                when (transConnector) {
                    1 -> {
                        "CCS"
                    }
                    else -> {
                        "ChadeMo"
                    }
                }


            }
            else -> {
                "Type 2 Cable"
            }
        }
    }
}
