/*
 * Supplies the argument-free navigation action from the station list to the charge screen; only
 * the companion factory is usable.
 */
package com.belvatra.md.liststation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belvatra.md.R

class StationListFragmentDirections private constructor() {
  companion object {
    fun actionStationListFragmentToNavigationCharge(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stationListFragment_to_navigation_charge)
  }
}
