/*
 * Turns raw connector objects into ConnectorItem values and classifies connectors and stations by
 * their type strings. The two builders take a connector of unknown type and pick a connector type
 * value: chinaDConnector uses only the port number, while standardDConnector checks the cable name
 * first and the port number second. They then copy the fields of a Connector1, Connector2 or
 * Connector3 into a ConnectorItem, or build a placeholder when the object is none of these.
 * getConnectorImage2 maps a cable name to a drawable, and the is* extensions test a connector's
 * typeStation or nameString, or a Station's type, against shared values. Every check with a
 * nullable receiver returns false for null.
 */
package com.belvatra.md.until.stations

import androidx.annotation.DrawableRes
import com.belvatra.md.R
import com.belvatra.md.domain.model.ConnectorType
import com.belvatra.md.domain.model.StationType
import com.belvatra.md.domain.model.pin.Connector1
import com.belvatra.md.domain.model.pin.Connector2
import com.belvatra.md.domain.model.pin.Connector3
import com.belvatra.md.domain.model.pin.ConnectorItem
import com.belvatra.md.domain.model.pin.PortInfo
import com.belvatra.md.domain.model.pin.Station

const val DESCRIPTION_CONNECTOR_CHADEMO = "CHADEMO"
const val DESCRIPTION_CONNECTOR_CCS_RAPTION = "CCS 150"
const val DESCRIPTION_CONNECTOR_CCS = "CCS"
const val DESCRIPTION_CONNECTOR_GBT = "GB/T"
const val DESCRIPTION_CONNECTOR_AC = "AC"
const val DESCRIPTION_CONNECTOR_AC_CC = "CC"

/**
 * The Station extensions at the end of the file compare Station.type against STATION_TYPE_DC,
 * STATION_TYPE_RAPTION, STATION_TYPE_CHINA_DC and STATION_TYPE_CC; the comparisons are exact and
 * case-sensitive.
 */
const val STATION_TYPE_DC = "DC"
const val STATION_TYPE_CC = "CC"
const val STATION_TYPE_AC = "AC"
const val STATION_TYPE_UGV = "UGV"
const val STATION_PREFIX = "EV"
const val STATION_TYPE_CHINA_AC = "AC T1"
const val STATION_TYPE_CHINA_DC = "ChDC"
const val STATION_TYPE_GBT_FAST = "GBTfast"
const val STATION_TYPE_GBT_FAST_2 = "GBTfast2"
const val STATION_TYPE_GBT_CCS_ECO = "GbtCcsEco"
const val STATION_TYPE_CCS_GBT_ECO = "CcsGbtEco"

const val STATION_TYPE_RAPTION = "Raption"

const val STATION_CONNECTOR_DC = "DC"
const val STATION_CONNECTOR_CCS = "CCS"
const val STATION_CONNECTOR_AC = "AC"
const val STATION_CONNECTOR_AC_GBT = "Type 1 cable"
const val STATION_CONNECTOR_DC_GBT = "GB/T"
const val STATION_CONNECTOR_CHADEMO = "ChadeMo"

/**
 * These values equal the literal port numbers tested in chinaDConnector and standardDConnector.
 */
const val NUMBER_CONNECTOR_PORT_1 = 1
const val NUMBER_CONNECTOR_PORT_2 = 2
const val NUMBER_CONNECTOR_PORT_3 = 3

/**
 * getConnectorImage2 and standardDConnector compare cable names against these constants after
 * uppercasing both sides, so matching ignores case.
 */
const val NAME_PORT_GBT = "GB/T"
const val NAME_GBT_FAST = "GBTfast"
const val NAME_GBT_FAST_2 = "GBTfast2"
const val NAME_PORT_CCS = "CCS"
const val NAME_PORT_CSS = "CSS"
const val NAME_PORT_CHADEMO = "ChadeMo"
const val NAME_PORT_AC_1 = "Type 2 Cable"
const val NAME_PORT_TYPE_1_AC = "Type 1 cable"
const val NAME_PORT_AC_2 = "Type 2 Socket"

const val NAME_CONNECTOR_PORT_A = "A"
const val NAME_CONNECTOR_PORT_B = "B"
const val NAME_CONNECTOR_PORT_C = "C"

/**
 * A null connector or null nameString turns into the text "null" through toString, and "NULL"
 * falls to the else branch, giving ic_type_2. Matching ignores case, so "type 2 socket" and "TYPE
 * 2 CABLE" share ic_type_2, and "CSS" and "CCS" share ic_type_css.
 */
@DrawableRes
fun getConnectorImage2(connector: ConnectorItem?) = when (connector?.nameString.toString().uppercase()){
    NAME_PORT_AC_1.uppercase() -> R.drawable.ic_type_2
    NAME_PORT_AC_2.uppercase()-> R.drawable.ic_type_2
    NAME_PORT_TYPE_1_AC.uppercase()-> R.drawable.ic_port_ac_gbt
    NAME_PORT_CCS.uppercase()-> R.drawable.ic_type_css
    NAME_PORT_CSS.uppercase()-> R.drawable.ic_type_css
    NAME_PORT_CHADEMO.uppercase()-> R.drawable.ic_chademo_type4
    NAME_PORT_GBT.uppercase()-> R.drawable.ic_port_dc_gbt
    NAME_GBT_FAST.uppercase()-> R.drawable.ic_port_dc_gbt
    NAME_GBT_FAST_2.uppercase()-> R.drawable.ic_port_dc_gbt
    else->R.drawable.ic_type_2
}

/**
 * Here nameCable only fills nameString and plays no part in choosing the type. For example, port 3
 * gives ConnectorType.GBT.value and port 5 passes typeStation through. The `is` checks run on the
 * runtime object, since T is erased.
 */
fun <T> chinaDConnector(connector: T?,numberPort:String, portNumber:Int,typeStation:String,nameCable:String,portInfo: PortInfo?) : ConnectorItem {
    val type = if (portNumber == 1) {
        ConnectorType.CCS.value
    } else if (portNumber == 2) {
        ConnectorType.DC.value
    } else if (portNumber == 3) {
        ConnectorType.GBT.value
    } else {
        typeStation
    }
    // All three branches repeat the same argument list because the smart cast to each connector
    // class only holds inside its own branch. The chosen type is passed in tenth position,
    // separate from the connector's own type field.
    return if (connector is Connector1)
        ConnectorItem(
            connector.availableStop,
            connector.status,
            connector.tarif,
            connector.portPower,
            connector.type,
            connector.descPort,
            connector.transaction,
            numberPort,
            portNumber,
            type,
            connector.reservation,
            nameCable,
            portInfo,
        )
else if (connector is Connector2) {
        ConnectorItem(
            connector.availableStop,
            connector.status,
            connector.tarif,
            connector.portPower,
            connector.type,
            connector.descPort,
            connector.transaction,
            numberPort,
            portNumber,
            type,
            connector.reservation,
            nameCable,
            portInfo
        )
    } else if (connector is Connector3) {
        ConnectorItem(
            connector.availableStop,
            connector.status,
            connector.tarif,
            connector.portPower,
            connector.type,
            connector.descPort,
            connector.transaction,
            numberPort,
            portNumber,
            type,
            connector.reservation,
            nameCable,
            portInfo
        )
    } else {
        // When the object is none of the three classes, including null, this builds a placeholder
        // with availableStop 0 and empty status and tariff. The chosen type goes into both the
        // named type and descPort arguments, and portPower and reservation are left at their
        // defaults.
        ConnectorItem(availableStop = 0, status = "", tarif = "", type = type, descPort = type, transaction = null, portName = numberPort, postNumber = portNumber, nameString = nameCable, portInfo = portInfo)
    }
}

/**
 * The cable name wins over the port number. For example, ("Type 2 Socket", port 1) gives
 * ConnectorType.AC.value, not CCS, and "CSS" matches no name here, so its type falls back to the
 * port number. portInfo defaults to null.
 */
fun <T> standardDConnector(connector: T?,numberPort:String, portNumber:Int,typeStation:String,nameCable:String, portInfo: PortInfo? = null) : ConnectorItem{
    val type = when {
        nameCable.uppercase() == NAME_PORT_CCS.uppercase() -> {
            ConnectorType.CCS.value
        }
        nameCable.uppercase() == NAME_PORT_CHADEMO.uppercase() -> {
            ConnectorType.DC.value
        }
        // Unlike chinaDConnector, which gives GBT for port 3, a GB/T cable here is classed as
        // ConnectorType.DC.value.
        nameCable.uppercase() == NAME_PORT_GBT.uppercase() -> {
            ConnectorType.DC.value
        }
        nameCable.uppercase() == NAME_PORT_TYPE_1_AC.uppercase() -> {
            ConnectorType.AC.value
        }
        nameCable.uppercase() == NAME_PORT_AC_1.uppercase() -> {
            ConnectorType.AC.value
        }
        nameCable.uppercase() == NAME_PORT_AC_2.uppercase() -> {
            ConnectorType.AC.value
        }
        // This fallback runs only when no cable name matched. Port 3 gives AC here, whereas
        // chinaDConnector gives GBT for the same port.
        portNumber == 1 -> {
            ConnectorType.CCS.value
        }
        portNumber == 2 -> {
            ConnectorType.DC.value
        }
        portNumber == 3 -> {
            ConnectorType.AC.value
        }
        else -> {
            typeStation
        }
    }
    // Field copying and the placeholder work as in chinaDConnector: the three class branches are
    // identical, and any other object yields availableStop 0 with the type also used as descPort.
    return if (connector is Connector1)
        ConnectorItem(
            connector.availableStop,
            connector.status,
            connector.tarif,
            connector.portPower,
            connector.type,
            connector.descPort,
            connector.transaction,
            numberPort,
            portNumber,
            type,
            connector.reservation,
            nameCable,
            portInfo
        )
    else if (connector is Connector2) {
        ConnectorItem(
            connector.availableStop,
            connector.status,
            connector.tarif,
            connector.portPower,
            connector.type,
            connector.descPort,
            connector.transaction,
            numberPort,
            portNumber,
            type,
            connector.reservation,
            nameCable,
            portInfo
        )
    } else if (connector is Connector3) {
        ConnectorItem(
            connector.availableStop,
            connector.status,
            connector.tarif,
            connector.portPower,
            connector.type,
            connector.descPort,
            connector.transaction,
            numberPort,
            portNumber,
            type,
            connector.reservation,
            nameCable,
            portInfo
        )
    } else {
        ConnectorItem(availableStop = 0, status = "", tarif = "", type = type, descPort = type, transaction = null, portName = numberPort, postNumber = portNumber, nameString = nameCable, portInfo = portInfo)
    }
}

/**
 * These checks compare typeStation with ConnectorType values exactly and case-sensitively. A null
 * receiver or a null typeStation gives false.
 */
fun ConnectorItem?.isConnectorDC() = if (this?.typeStation != null && this.typeStation == ConnectorType.DC.value) {
    true
} else false

fun ConnectorItem?.isConnectorAC() = if (this?.typeStation != null && this.typeStation == ConnectorType.AC.value) {
    true
} else false

fun ConnectorItem?.isConnectorCCS() = if (this?.typeStation != null && this.typeStation == ConnectorType.CCS.value) {
    true
} else false

/**
 * Unlike the other checks, this one ignores case, and it also returns true when nameString matches
 * the GBT_FAST or GBT_FAST2 value, so those cables are grouped with CHADEMO.
 */
fun ConnectorItem?.isConnectorChademo() =
    if (this?.typeStation?.uppercase()?.equals(ConnectorType.CHADEMO.value.uppercase()) == true
        || this?.nameString?.uppercase()?.equals(ConnectorType.CHADEMO.value.uppercase()) == true
        ||this?.nameString?.uppercase()?.equals(ConnectorType.GBT_FAST.value.uppercase()) == true
        ||this?.nameString?.uppercase()?.equals(ConnectorType.GBT_FAST2.value.uppercase()) == true
    ) true else false

fun ConnectorItem?.isConnectorGBT()=
    if(this?.typeStation!=null && this.typeStation == ConnectorType.GBT.value){
        true
    }else false

fun ConnectorItem?.isConnectorACGBT()=
    if(this?.typeStation!=null && this.typeStation == ConnectorType.AC_GBT.value){
        true
    }else false

/**
 * These two compare the connector's typeStation against StationType values rather than
 * ConnectorType values.
 */
fun ConnectorItem?.isStationConnectorRaption()=
    if (this?.typeStation != null && this.typeStation==StationType.RAPTION.value){
        true
    }else false

fun ConnectorItem?.isStationConnectorCH_DC()=
    if (this?.typeStation != null && this.typeStation==StationType.CHINA_DC.value){
        true
    }else false

/**
 * This is true for a type of "DC" or "Raption". A null Station gives false, because null is
 * compared with each constant.
 */
fun Station?.isStandardDC() = this?.type == STATION_TYPE_DC || this?.type == STATION_TYPE_RAPTION
fun Station.isRaptionDC() = this.type == STATION_TYPE_RAPTION
fun Station?.isChineseDC() = this?.type == STATION_TYPE_CHINA_DC
fun Station?.isCC() = this?.type == STATION_TYPE_CC
/**
 * This is true exactly when type is "DC" or "Raption", the same set that isStandardDC accepts.
 */
fun Station.isStationRaptionAndStandard() = this.isStandardDC() || this.isRaptionDC()
