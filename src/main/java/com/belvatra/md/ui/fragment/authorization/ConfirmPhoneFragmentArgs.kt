/*
 * Converts the single nr_phone navigation argument between a Bundle or SavedStateHandle and a
 * typed object. toBundle and toSavedStateHandle write the key, and the fromBundle and
 * fromSavedStateHandle factories read it back. The key must be present, although its value may be
 * null, and a missing key throws IllegalArgumentException instead of using a default.
 */
package com.belvatra.md.ui.fragment.authorization

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfirmPhoneFragmentArgs(
    val nrPhone: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("nr_phone", this.nrPhone)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("nr_phone", this.nrPhone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPhoneFragmentArgs {
            // Sets the class loader on the bundle before its values are read.
            bundle.classLoader = ConfirmPhoneFragmentArgs::class.java.classLoader
            val __nrPhone : String?
            if (bundle.containsKey("nr_phone")) {
                __nrPhone = bundle.getString("nr_phone")
            } else {
                throw IllegalArgumentException("Required argument \"nr_phone\" is missing and does not have an android:defaultValue")
            }
            return ConfirmPhoneFragmentArgs(__nrPhone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfirmPhoneFragmentArgs {
            val __nrPhone : String?
            if (savedStateHandle.contains("nr_phone")) {
                __nrPhone = savedStateHandle["nr_phone"]
            } else {
                throw IllegalArgumentException("Required argument \"nr_phone\" is missing and does not have an android:defaultValue")
            }
            return ConfirmPhoneFragmentArgs(__nrPhone)
        }
    }
}
