package com.belvatra.md.ui.adapter

import android.graphics.Bitmap
import com.belvatra.md.domain.model.pin.Station
import com.belvatra.md.domain.model.status.SoketStatus
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A station pin on the map, grouped by [com.google.maps.android.clustering.ClusterManager].
 *
 * @property station the station shown by this pin.
 * @property numConnectors number of connectors of the station (summed for a cluster).
 */
class ItemCluster(
    lat: Double,
    lng: Double,
    private val title: String,
    private val snippet: String,
    val station: Station?,
    val numConnectors: Int
) : ClusterItem {

    /**
     * Built once from lat and lng, so the position stays fixed for the item's life.
     */
    private val position = LatLng(lat, lng)

    /** Tag of the map marker: the station code. */
    val idMarker: String? = station?.code

    override fun getPosition(): LatLng = position

    override fun getTitle(): String = title

    override fun getSnippet(): String = snippet

    /**
     * No z-index, so the clustering library keeps its default marker order.
     */
    override fun getZIndex(): Float? = null

    /**
     * Applies a socket status to the connector it names.
     *
     * @return this item when a connector status was changed, otherwise null.
     */
    fun replaceStatus(socketStatus: SoketStatus?): ItemCluster? {
        // A missing payload or status changes nothing and returns null.
        val payload = socketStatus?.payload ?: return null
        val status = payload.status ?: return null
        // Only connector ids 1 to 3 map to fields; any other id, or a missing connector, returns
        // null. The station is changed in place, so every holder of it sees the new status.
        when (payload.connectorId) {
            1 -> station?.connector1?.let { it.status = status } ?: return null
            2 -> station?.connector2?.let { it.status = status } ?: return null
            3 -> station?.connector3?.let { it.status = status } ?: return null
            else -> return null
        }
        return this
    }

    /**
     * Marker icon for a pin: a ready bitmap or a placeholder.
     */
    sealed interface Icon {
        data class BitmapIcon(val image: Bitmap) : Icon
        object Placeholder : Icon
    }
}
