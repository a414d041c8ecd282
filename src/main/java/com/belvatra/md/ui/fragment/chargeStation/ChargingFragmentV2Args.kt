/*
 * Carries two optional string arguments for the charging screen and moves them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. The to-methods always write both keys,
 * null values included. The from-methods read each key only when it is present and otherwise use
 * null, so a missing key and a stored null give the same result. A round trip through either form
 * yields an equal instance, since this data class compares both fields.
 */
package com.belvatra.md.ui.fragment.chargeStation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ChargingFragmentV2Args(
    public val argStationCodeCharge: String? = null,
    public val argPostUmberCharge: String? = null
) : NavArgs {
    /**
     * Both keys are put even when a field is null, so fromBundle still finds the key later and
     * getString returns null for it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("arg_station_code_charge", this.argStationCodeCharge)
        result.putString("arg_post_umber_charge", this.argPostUmberCharge)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("arg_station_code_charge", this.argStationCodeCharge)
        result.set("arg_post_umber_charge", this.argPostUmberCharge)
        return result
    }

    public companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle): ChargingFragmentV2Args {
            // The class loader is set before any read so that the bundle's contents are unpacked
            // with this class's loader.
            bundle.classLoader = ChargingFragmentV2Args::class.java.classLoader
            val __argStationCodeCharge : String?
            if (bundle.containsKey("arg_station_code_charge")) {
                __argStationCodeCharge = bundle.getString("arg_station_code_charge")
            } else {
                __argStationCodeCharge = null
            }
            val __argPostUmberCharge : String?
            if (bundle.containsKey("arg_post_umber_charge")) {
                __argPostUmberCharge = bundle.getString("arg_post_umber_charge")
            } else {
                __argPostUmberCharge = null
            }
            return ChargingFragmentV2Args(__argStationCodeCharge, __argPostUmberCharge)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChargingFragmentV2Args
            {
            val __argStationCodeCharge : String?
            if (savedStateHandle.contains("arg_station_code_charge")) {
                // The indexed get takes its type from the String? variable, so only a string or
                // null is expected under this key.
                __argStationCodeCharge = savedStateHandle["arg_station_code_charge"]
            } else {
                __argStationCodeCharge = null
            }
            val __argPostUmberCharge : String?
            if (savedStateHandle.contains("arg_post_umber_charge")) {
                __argPostUmberCharge = savedStateHandle["arg_post_umber_charge"]
            } else {
                __argPostUmberCharge = null
            }
            return ChargingFragmentV2Args(__argStationCodeCharge, __argPostUmberCharge)
        }
    }
}
