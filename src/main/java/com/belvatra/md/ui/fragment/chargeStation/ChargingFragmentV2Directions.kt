/*
 * Builds the navigation actions that leave the charging screen. One goes to the station screen and
 * carries no arguments. The other goes to parking info and carries an optional Parking. The
 * constructor is private, so callers use the companion functions.
 */
package com.belvatra.md.ui.fragment.chargeStation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belvatra.md.R
import com.belvatra.md.domain.model.parking.Parking
import java.io.Serializable

public class ChargingFragmentV2Directions private constructor() {
  public companion object {
    public fun actionChargingFragmentV2ToStationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chargingFragmentV2_to_stationFragment)

    public fun actionChargeInfoToParkingInfo(parkinInfoArgs: Parking? = null):
        NavDirections = ActionChargeInfoToParkingInfo(parkinInfoArgs)
  }

  private data class ActionChargeInfoToParkingInfo(
    public val parkinInfoArgs: Parking? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_charge_info_to_parking_info

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable. A Parking that is neither leaves the bundle
        // empty. A null argument is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(Parking::class.java)) {
          result.putParcelable("parkin_info_args", this.parkinInfoArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Parking::class.java)) {
          result.putSerializable("parkin_info_args", this.parkinInfoArgs as Serializable?)
        }
        return result
      }
  }
}
