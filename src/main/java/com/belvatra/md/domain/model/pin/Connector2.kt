/*
 * Maps one charging connector port from JSON and turns it into a ConnectorItem. convertToItem
 * compares the station type string: DC and CHINA_DC stations go to the builders standardDConnector
 * and chinaDConnector, which receive this object and its portInfo; any other type has its fields
 * copied directly.
 */
package com.belvatra.md.domain.model.pin

import com.belvatra.md.domain.model.StationType
import com.belvatra.md.until.stations.chinaDConnector
import com.belvatra.md.until.stations.standardDConnector
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills the fields by the SerializedName keys, not by the Kotlin property names, so the keys
 * must match the payload.
 */
data class Connector2(
	@SerializedName("available_stop") val availableStop: Int,
	@SerializedName("status") var status: String?,
	@SerializedName("tarif") val tarif: String,
	@SerializedName("type") val type: String,
	@SerializedName("type_port") val typePort: String,
	@SerializedName("power_port") val portPower: String? = "",
	@SerializedName("desc_port") val descPort: String,
	@SerializedName("transaction") val transaction: Any?,
	@SerializedName("reservation") val reservation: Rezervation? = null,
	@SerializedName("port_info") val portInfo: PortInfo? = null,
) : Serializable {

	fun convertToItem(
		numberPort: String, portNumber: Int, typeStation: String, nameCable: String
	): ConnectorItem {
		// Branches are checked in order by exact string equality, so a type differing in case or
		// spacing falls through to the plain copy.
		return when {
			typeStation == StationType.DC.value -> standardDConnector(
				this, numberPort, portNumber, typeStation, nameCable, portInfo
			)

			typeStation == StationType.CHINA_DC.value -> chinaDConnector(
				this, numberPort, portNumber, typeStation, nameCable, portInfo
			)

			else -> ConnectorItem(
				availableStop = availableStop,
				status = status,
				tarif = tarif,
				portPower = portPower,
				type = type,
				descPort = descPort,
				transaction = transaction,
				portName = numberPort,
				postNumber = portNumber,
				typeStation = typeStation,
				reservation = reservation,
				nameString = nameCable,
				portInfo = portInfo
			)
		}

	}
}
