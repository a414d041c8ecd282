/*
 * Draws a scrolling list of station cards and reports which station was tapped. StationListScreen
 * lays out one StationItem per entry and gives each item a click lambda bound to that entry.
 * StationItem draws the card and passes the tap on.
 */
package com.belvatra.md.liststation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvatra.md.liststation.model.StationModel

/**
 * List of all stations; a click on a station opens it.
 */
@Composable
fun StationListScreen(
    stations: List<StationModel>,
    onStationClick: (StationModel) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // remember is keyed on the callback and the station. StationItem gets the same lambda
        // instance across recompositions until one of those keys changes.
        items(stations) { station ->
            StationItem(
                station = station,
                onClick = remember(onStationClick, station) { { onStationClick(station) } }
            )
        }
    }
}

@Composable
fun StationItem(
    station: StationModel,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(onClick = onClick)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = station.name, style = MaterialTheme.typography.titleMedium)
            Text(text = station.code, style = MaterialTheme.typography.bodySmall)
            // The address line is left out when address is null, so cards can differ in height.
            station.address?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
            // Example: type AC, 2 connectors and types [Type2, CCS] render as "AC · 2 · Type2,
            // CCS". joinToString separates the types with a comma and a space.
            Text(
                text = "${station.type} · ${station.numberOfConnectors} · ${station.connectorTypes.joinToString()}",
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
