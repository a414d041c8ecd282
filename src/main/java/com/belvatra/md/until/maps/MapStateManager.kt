/*
 * Stores the map camera's target, zoom, tilt and bearing plus the map type in a private
 * SharedPreferences file. saveMapState writes them, and the getters read them back with fallbacks
 * when nothing was saved.
 */
package com.belvatra.md.until.maps

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * Keeps the last camera position and map type of the map between sessions.
 */
class MapStateManager(context: Context) {

    private val mapStatePrefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveMapState(map: GoogleMap) {
        val position = map.cameraPosition
        // Coordinates are stored as floats, which keep about seven significant digits. For
        // example, latitude 47.02451234 comes back near 47.02451. apply writes to disk
        // asynchronously.
        mapStatePrefs.edit()
            .putFloat(LATITUDE, position.target.latitude.toFloat())
            .putFloat(LONGITUDE, position.target.longitude.toFloat())
            .putFloat(ZOOM, position.zoom)
            .putFloat(TILT, position.tilt)
            .putFloat(BEARING, position.bearing)
            .putInt(MAP_TYPE, map.mapType)
            .apply()
    }

    /** @return the saved camera position, or null when none was saved yet. */
    fun getSavedCameraPosition(): CameraPosition? {
        // Only the latitude key is checked. The other values fall back to 0 if absent, but
        // saveMapState writes all of them together.
        if (!mapStatePrefs.contains(LATITUDE)) return null

        val target = LatLng(
            mapStatePrefs.getFloat(LATITUDE, 0f).toDouble(),
            mapStatePrefs.getFloat(LONGITUDE, 0f).toDouble()
        )
        return CameraPosition(
            target,
            mapStatePrefs.getFloat(ZOOM, 0f),
            mapStatePrefs.getFloat(TILT, 0f),
            mapStatePrefs.getFloat(BEARING, 0f)
        )
    }

    /**
     * Falls back to the normal map type when nothing was saved.
     */
    fun getSavedMapType(): Int = mapStatePrefs.getInt(MAP_TYPE, GoogleMap.MAP_TYPE_NORMAL)

    private companion object {
        // These key names identify the stored values; renaming one makes previously saved state
        // unreadable.
        const val PREFS_NAME = "mapCameraState"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val ZOOM = "zoom"
        const val TILT = "tilt"
        const val BEARING = "bearing"
        const val MAP_TYPE = "maptype"
    }
}
