/*
 * Models a charging station parsed from JSON and turns its up to three optional connectors into
 * ConnectorItem values lettered A, B and C. Both arrayConnectors and getConnector pair each
 * connector with a port name from getNamePort, which tries Ports with a code taken from the
 * station name before falling back to defaults keyed on the type string.
 */
package com.belvatra.md.model.pin

import com.belvatra.md.domain.model.StationType
import com.belvatra.md.domain.model.pin.ConnectorItem
import com.belvatra.md.until.stations.Ports
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Station(
    @SerializedName("address") val address: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("connector_1") val connector1: Connector1?,
    @SerializedName("connector_2") val connector2: Connector2?,
    @SerializedName("connector_3") val connector3: Connector3?,
    @SerializedName("coordinates") val coordinates: String,
    @SerializedName("desc_port_1") val descPort1: String,
    @SerializedName("desc_port_2") val descPort2: String,
    @SerializedName("id") val id: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("reservation") val reservation: Int?,
    @SerializedName("name") val name: String,
    @SerializedName("partner") val partner: String,
    @SerializedName("parking_time") val parkingTime: String? = null,
    @SerializedName("parking_tarif") val parkingTariff: String? = null,
    @SerializedName("type") val type: String,
    @SerializedName("info") val info: String? = null,
) : Serializable {

    /**
     * Absent connectors are skipped, so with only connector1 and connector3 the list holds A then
     * C, and list positions no longer match port numbers.
     */
    val arrayConnectors: List<ConnectorItem>
        get() {

            val list = mutableListOf<ConnectorItem>()

            connector1?.let {
                list.add(it.convertToItem("A", 1,type,getNamePort(1)))
            }

            connector2?.let {
                list.add(it.convertToItem("B", 2,type,getNamePort(2)))
            }

            connector3?.let {
                list.add(it.convertToItem("C", 3,type,getNamePort(3)))
            }
            return list
        }


    // Uses the name known for this station's port, otherwise derives one from the station type
    private fun getNamePort(port : Int): String {
        // The type table below is used only when Ports.getStation returns null. For example, type
        // DC on port 2 gives "ChadeMo", and an unknown type gives "Type 2 Cable" for every port.
        return Ports.getStation(stationCode, port) ?: when(type){
            StationType.AC.value ->
             if (port == 1) "Type 2 Cable" else "Type 2 Socket"
            StationType.CHINA_AC.value -> {
                if (port == 1) "Type 1 cable" else "Type 2 Cable"
            }
            StationType.DC.value ->
                when (port) {
                    1 -> "CCS"
                    2 -> "ChadeMo"
                    else -> "Type 2 Cable"
                }
            StationType.CHINA_DC.value ->
                when (port) {
                    1 -> "CCS"
                    2 -> "ChadeMo"
                    else -> "GB/T"
                }
            StationType.RAPTION.value ->
                when (port) {
                    1 -> "CCS"
                    else -> "ChadeMo"
                }
            StationType.CC.value ->
                when (port) {
                    else -> "CCS"
                }
            else -> "Type 2 Cable"
        }
    }

    /**
     * connectorId is the 1-based port number. Null, out-of-range ids or a missing connector all
     * return null, and each item is built with the same arguments arrayConnectors uses.
     */
    fun getConnector(connectorId: Int?): ConnectorItem? {
        return when (connectorId) {
            1 -> connector1?.convertToItem("A", 1,type,getNamePort(1))
            2 -> connector2?.convertToItem("B", 2,type,getNamePort(2))
            3 -> connector3?.convertToItem("C", 3,type,getNamePort(3))
            else -> null
        }
    }

    /**
     * Gives the highest present slot, not a count: connector3 alone gives 3, and no connectors
     * still gives 1.
     */
    val numberStation: Int
        get() {
            return when {
                connector3 != null -> 3
                connector2 != null -> 2
                else -> 1
            }
        }
    /**
     * Case-sensitive match on "Charging"; null connectors count as not charging.
     */
    fun isCharge(): Boolean {
        return connector1?.status == "Charging" ||
                connector2?.status == "Charging" ||
                connector3?.status == "Charging"
    }

    /**
     * Strips a leading "EV" only when present, so "EV12" becomes "12" and "12" stays unchanged;
     * the code field is not used here.
     */
    private val stationCode: String
        get() {
            return name.removePrefix("EV")
        }

}
