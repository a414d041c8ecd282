/*
 * Builds navigation requests for the two actions that leave the charge screen. The companion
 * functions wrap their optional arguments in private data classes. The navigation controller then
 * reads each one's actionId and arguments Bundle. Every argument defaults to null, so a caller may
 * navigate with no data at all.
 */
package com.belvatra.md.ui.fragment.chargeStation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belvatra.md.R
import com.belvatra.md.domain.model.parking.Parking
import java.io.Serializable

class ChargeFragmentDirections private constructor() {
    private data class ActionNavigationChargeToParkingFragment(
        val parkinInfoArgs: Parking? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_charge_to_parkingFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle method is chosen at runtime. Parcelable is checked first and
                // Serializable second. If Parking is neither, the Bundle comes back empty and
                // nothing is passed. A null parkinInfoArgs is still stored under the key as null.
                if (Parcelable::class.java.isAssignableFrom(Parking::class.java)) {
                    result.putParcelable("parkin_info_args",
                            this.parkinInfoArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Parking::class.java)) {
                    result.putSerializable("parkin_info_args",
                            this.parkinInfoArgs as Serializable?)
                }

                return result
            }
    }

    private data class ActionNavigationChargeToChargingFragmentV2(
        val argStationCodeCharge: String? = null,
        val argPostUmberCharge: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_charge_to_chargingFragmentV2
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString accepts null, so both keys are always present, holding null when the
                // factory got no value.
                result.putString("arg_station_code_charge", this.argStationCodeCharge)
                result.putString("arg_post_umber_charge", this.argPostUmberCharge)
                return result
            }
    }

    companion object {
        public fun actionNavigationChargeToParkingFragment(parkinInfoArgs: Parking? = null):
                NavDirections = ActionNavigationChargeToParkingFragment(parkinInfoArgs)

        public fun actionNavigationChargeToChargingFragmentV2(argStationCodeCharge: String? = null,
                argPostUmberCharge: String? = null): NavDirections =
                ActionNavigationChargeToChargingFragmentV2(argStationCodeCharge, argPostUmberCharge)
    }
}
