/*
 * Carries the single optional Parking argument of the parking info screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "parkin_info_args". The writers choose the
 * Parcelable or Serializable form by checking at run time which interface Parking implements. The
 * readers accept either form and cast back to Parking. They return null when the key is missing
 * and throw when Parking implements neither interface. The fragment obtains it through navArgs,
 * which builds it with fromBundle from the fragment's arguments.
 */
package com.belvatra.md.ui.fragment.chargeStation

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.belvatra.md.domain.model.parking.Parking

import java.io.Serializable

data class ParkingInfoFragmentArgs(
    val parkinInfoArgs: Parking? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // If Parking implements neither interface, the bundle is returned without the key, and
        // fromBundle reads that back as null.
        if (Parcelable::class.java.isAssignableFrom(Parking::class.java)) {
            result.putParcelable("parkin_info_args", this.parkinInfoArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Parking::class.java)) {
            result.putSerializable("parkin_info_args", this.parkinInfoArgs as Serializable?)
        }

        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Parking::class.java)) {
            // Uses the same key and branching as toBundle, so fromSavedStateHandle can read the
            // value back.
            result.set("parkin_info_args", this.parkinInfoArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Parking::class.java)) {
            result.set("parkin_info_args", this.parkinInfoArgs as Serializable?)
        }

        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingInfoFragmentArgs {
            // Setting the class loader lets the bundle unmarshal Parking with the app's classes
            // rather than the framework loader.
            bundle.classLoader = ParkingInfoFragmentArgs::class.java.classLoader
            val __parkinInfoArgs : Parking?
            if (bundle.containsKey("parkin_info_args")) {
                if (Parcelable::class.java.isAssignableFrom(Parking::class.java) ||
                        Serializable::class.java.isAssignableFrom(Parking::class.java)) {
                    // Works whether the value was stored as Parcelable or Serializable; a stored
                    // null stays null.
                    __parkinInfoArgs = bundle.get("parkin_info_args") as Parking?
                } else {
                    throw UnsupportedOperationException(Parking::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key is accepted, matching the nullable constructor default.
                __parkinInfoArgs = null
            }
            return ParkingInfoFragmentArgs(__parkinInfoArgs)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingInfoFragmentArgs {
            val __parkinInfoArgs : Parking?
            if (savedStateHandle.contains("parkin_info_args")) {
                if (Parcelable::class.java.isAssignableFrom(Parking::class.java) ||
                        Serializable::class.java.isAssignableFrom(Parking::class.java)) {
                    // Mirrors fromBundle, reading the same key without needing a class loader.
                    __parkinInfoArgs = savedStateHandle.get<Parking?>("parkin_info_args")
                } else {
                    throw UnsupportedOperationException(Parking::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __parkinInfoArgs = null
            }
            return ParkingInfoFragmentArgs(__parkinInfoArgs)
        }
    }
}
