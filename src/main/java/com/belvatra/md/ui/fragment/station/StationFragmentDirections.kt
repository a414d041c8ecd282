/*
 * Creates the NavDirections for leaving the station screen: a plain action to the home
 * destination, and one to the charging destination that carries the argStationCodeCharge and
 * argPostUmberCharge strings, both nullable and null by default.
 */
package com.belvatra.md.ui.fragment.station

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belvatra.md.R

class StationFragmentDirections private constructor() {
  companion object {
    fun actionStationFragmentToNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stationFragment_to_navigation_home)

    fun actionStationFragmentToChargingFragmentV2(
      argStationCodeCharge: String? = null,
      argPostUmberCharge: String? = null
    ): NavDirections = ActionStationFragmentToChargingFragmentV2(argStationCodeCharge,
        argPostUmberCharge)
  }

  private data class ActionStationFragmentToChargingFragmentV2(
    val argStationCodeCharge: String? = null,
    val argPostUmberCharge: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_stationFragment_to_chargingFragmentV2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so an omitted argument is stored as a null entry under its key
        // rather than left out of the Bundle.
        result.putString("arg_station_code_charge", this.argStationCodeCharge)
        result.putString("arg_post_umber_charge", this.argPostUmberCharge)
        return result
      }
  }
}
