/*
 * Builds navigation directions out of the home destination: two actions without arguments, and one
 * to parking details that carries a Parking. The parking action fills a new bundle on each read of
 * arguments, choosing the storage form from the Parking class itself.
 */
package com.belvatra.md.ui.fragment.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belvatra.md.R
import com.belvatra.md.domain.model.parking.Parking
import java.io.Serializable

class HomeFragmentDirections private constructor() {
    private data class ActionNavigationHomeToParkingInfoFragment(
        val parkinInfoArgs: Parking? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_home_to_parking_info_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, under the key parkin_info_args. If
                // Parking is neither, the bundle stays empty; a null Parking is stored as a null
                // entry.
                if (Parcelable::class.java.isAssignableFrom(Parking::class.java)) {
                    result.putParcelable("parkin_info_args", this.parkinInfoArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Parking::class.java)) {
                    result.putSerializable("parkin_info_args", this.parkinInfoArgs as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionNavigationHomeToStationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_home_to_stationFragment)

        fun actionNavigationHomeToParkingInfoFragment(parkinInfoArgs: Parking? = null):
                NavDirections = ActionNavigationHomeToParkingInfoFragment(parkinInfoArgs)

        fun actionNavigationHomeToStationListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_home_to_stationListFragment)
    }
}
