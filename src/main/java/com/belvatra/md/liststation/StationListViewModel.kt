/*
 * Builds sorted StationModel values from untyped station objects by reading their fields and
 * getters through reflection, and exposes the list as Compose state. parseStations sends each item
 * through parseStation, which rejects items without a String id or name and fills defaults for the
 * rest.
 */
package com.belvatra.md.liststation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.belvatra.md.liststation.model.StationModel
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class StationListViewModel @Inject constructor() : ViewModel() {

    /**
     * Each parseStations call replaces the whole list, which makes Compose readers recompose.
     */
    var stations by mutableStateOf<List<StationModel>>(emptyList())
        private set

    fun parseStations(rawStations: List<Any>) {
        // Rejected items are dropped, and the sort uses case-sensitive String order, so "b" comes
        // after "Z".
        stations = rawStations
            .mapNotNull { parseStation(it) }
            .sortedBy { it.name }
    }

    private fun parseStation(raw: Any): StationModel? {
        val cls = raw.javaClass

        // Sees only fields declared on raw's own class, not inherited ones; any failure gives
        // null.
        fun getField(name: String): Any? {
            return try {
                val field = cls.getDeclaredField(name)
                field.isAccessible = true
                field.get(raw)
            } catch (e: Exception) {
                null
            }
        }

        // A missing or non-String id rejects the whole item.
        val id = getField("id") as? String ?: return null
        val code = getField("code") as? String ?: ""
        // A missing "name" field is reported, unlike the other optional fields
        val name = try {
            val field = cls.getDeclaredField("name")
            field.isAccessible = true
            field.get(raw)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } as? String ?: return null
        val address = getField("address") as? String
        val type = getField("type") as? String ?: "N/A"

        val numberOfConnectors = try {
            // getMethod finds only public methods; a missing method, a failed call or a non-Int
            // result gives 0.
            val method = cls.getMethod("getNumberStation")
            method.invoke(raw) as? Int ?: 0
        } catch (e: Exception) {
            0
        }

        val connectorsList = try {
            val method = cls.getMethod("getArrayConnectors")
            val rawConnectors = method.invoke(raw) as? List<*> ?: emptyList<Any?>()
            // Null connectors and those without a String nameString are skipped, and distinct
            // keeps the first of any repeated names.
            rawConnectors.mapNotNull { connector ->
                try {
                    val field = connector?.javaClass?.getDeclaredField("nameString")
                    field?.isAccessible = true
                    field?.get(connector) as? String
                } catch (e: Exception) {
                    null
                }
            }.distinct()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }

        return StationModel(
            id = id,
            code = code,
            name = name,
            address = address,
            type = type,
            numberOfConnectors = numberOfConnectors,
            connectorTypes = connectorsList
        )
    }
}
