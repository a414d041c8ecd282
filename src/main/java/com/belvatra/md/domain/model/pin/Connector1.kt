package com.belvatra.md.domain.model.pin

import com.belvatra.md.domain.model.StationType
import com.belvatra.md.until.stations.chinaDConnector
import com.belvatra.md.until.stations.standardDConnector
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are filled by Gson through the serialized names; status is var so it can change after
 * parsing.
 */
data class Connector1(
    @SerializedName("available_stop")
    val availableStop: Int,
    @SerializedName("status")
    var status: String?,
    @SerializedName("tarif")
    val tarif: String?,
    @SerializedName("power_port")
    val portPower: String? = "",
    @SerializedName("type")
    val type: String,
    @SerializedName("type_port")
    val typePort: String,
    @SerializedName("desc_port")
    val descPort: String,
    @SerializedName("transaction")
    val transaction: Any?,
    @SerializedName("reservation")
    val reservation: Rezervation? = null,
    @SerializedName("port_info")
    val portInfo: PortInfo? = null
) : Serializable {
    /**
     * Creates a ConnectorItem from this Connector; DC and China DC stations
     * are built by their own helpers.
     *
     * @param numberPort the port letter (A, B or C).
     * @param portNumber the number of the port.
     * @param typeStation the type of the station.
     * @param nameCable the name of the cable.
     * @return a ConnectorItem object.
     */
    fun convertToItem(
        numberPort: String, portNumber: Int, typeStation: String, nameCable: String
    ): ConnectorItem {
        // Station types are matched on the StationType value strings; DC and China DC items are
        // built by their helpers, which also receive portInfo.
        return if (typeStation == StationType.DC.value) {
            standardDConnector(
                this, numberPort, portNumber, typeStation, nameCable, portInfo
            )
        } else if (
            typeStation == StationType.CHINA_DC.value) {
            chinaDConnector(
                this, numberPort, portNumber, typeStation, nameCable, portInfo)
            } else {
                // Arguments are positional, so their order must follow the ConnectorItem
                // constructor exactly; swapping same-typed strings would compile silently.
                ConnectorItem(
                    availableStop,
                    this.status,
                    this.tarif,
                    this.portPower,
                    this.type,
                    this.descPort,
                    this.transaction,
                    numberPort,
                    portNumber,
                    typeStation,
                    this.reservation,
                    nameCable,
                    this.portInfo
                )
            }

    }
}
