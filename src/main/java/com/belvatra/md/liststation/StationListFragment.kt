/*
 * Shows a Compose list of stations supplied by the host activity. When a station is tapped, its
 * code is saved to shared preferences and the host is asked to switch to the charge screen.
 * Stations are passed to the view model before the ComposeView is built, and StationListScreen
 * reads them back from viewModel.stations.
 */
package com.belvatra.md.liststation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.belvatra.md.common.contract.StationProvider
import com.belvatra.md.liststation.model.StationModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class StationListFragment : Hilt_StationListFragment() {

    private val viewModel: StationListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A host that is not a StationProvider, or a missing activity, gives an empty list instead
        // of a crash.
        val stations = (activity as? StationProvider)?.provideStations() ?: emptyList()
        viewModel.parseStations(stations)

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                StationListScreen(
                    stations = viewModel.stations,
                    onStationClick = ::navigateToChargeFragment
                )
            }
        }
    }

    private fun navigateToChargeFragment(station: StationModel) {
        // edit applies the change asynchronously by default, so the write may not be on disk yet
        // when selectItem runs.
        requireContext().getSharedPreferences("belvaTra_project", Context.MODE_PRIVATE).edit {
            putString("last_station_access", station.code)
        }
        // Asks the host map activity, looked up by name, to select its charge navigation item
        try {
            val viewContainerClass = Class.forName("com.belvatra.md.ui.activity.MapActivity")
            val selectItemMethod = viewContainerClass.getMethod("selectItem", Int::class.javaPrimitiveType)
            val idClass = Class.forName("com.belvatra.md.R\$id")
            val navigationCharge = idClass.getField("navigation_charge").getInt(null)
            selectItemMethod.invoke(activity, navigationCharge)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
