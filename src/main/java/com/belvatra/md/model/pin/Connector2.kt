/*
 * Models a charging connector from JSON in the same way as Connector1, but here tarif is declared
 * non-null. convertToItem turns it into a ConnectorItem for a given port and cable. It routes DC
 * and China DC stations to their helper functions and otherwise copies its own fields together
 * with the caller's port number, port index, station type and cable name.
 */
package com.belvatra.md.model.pin

import com.belvatra.md.domain.model.StationType
import com.belvatra.md.domain.model.pin.ConnectorItem
import com.belvatra.md.domain.model.pin.Rezervation
import com.belvatra.md.until.stations.chinaDConnector
import com.belvatra.md.until.stations.standardDConnector
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Connector2(
    @SerializedName("available_stop")
    val availableStop: Int,
    @SerializedName("status")
    var status: String?,
    @SerializedName("tarif")
    val tarif: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("power_port")
    val portPower: String? = "",
    @SerializedName("desc_port")
    val descPort: String,
    @SerializedName("transaction")
    val transaction: Any?,
    @SerializedName("reservation")
    val reservation: Rezervation? = null

) : Serializable {
    fun convertToItem(
        numberPort: String,
        portNumber: Int,
        typeStation: String,
        nameCable: String
    ): ConnectorItem {
        // The result depends only on typeStation matching StationType.DC or StationType.CHINA_DC;
        // any other value builds the item directly.
        return when(typeStation){
            StationType.DC.value -> standardDConnector(this, numberPort, portNumber, typeStation, nameCable)
            // The extra final argument of the China DC helper is passed as null, as in Connector1.
            StationType.CHINA_DC.value -> chinaDConnector(this, numberPort, portNumber, typeStation, nameCable, null)
            else -> {
                // Here type is declared before portPower, but portPower is passed first, because
                // the positional order must follow ConnectorItem's constructor.
                ConnectorItem(
                    availableStop,
                    status,
                    tarif,
                    portPower,
                    type,
                    descPort,
                    transaction,
                    numberPort,
                    portNumber,
                    typeStation,
                    reservation,
                    nameCable,
                )
            }
        }
    }
}
