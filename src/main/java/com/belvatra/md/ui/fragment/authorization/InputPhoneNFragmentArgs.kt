/*
 * Holds the two required string arguments of InputPhoneNFragment and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "nr_phone" and "country", the same keys the
 * fragment's initView reads. The to-methods write both values unconditionally. The from-methods
 * rebuild the object and throw IllegalArgumentException when a key is absent or maps to null, so a
 * successful read always yields two non-null strings.
 */
package com.belvatra.md.ui.fragment.authorization

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InputPhoneNFragmentArgs(
    val nrPhone: String,
    val country: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("nr_phone", this.nrPhone)
        result.putString("country", this.country)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("nr_phone", this.nrPhone)
        result.set("country", this.country)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InputPhoneNFragmentArgs {
            // Sets the loader used to unparcel the bundle's contents before any value is read.
            bundle.classLoader = InputPhoneNFragmentArgs::class.java.classLoader
            val __nrPhone : String?
            if (bundle.containsKey("nr_phone")) {
                __nrPhone = bundle.getString("nr_phone")
                if (__nrPhone == null) {
                    throw IllegalArgumentException("Argument \"nr_phone\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nr_phone\" is missing and does not have an android:defaultValue")
            }
            val __country : String?
            if (bundle.containsKey("country")) {
                __country = bundle.getString("country")
                if (__country == null) {
                    throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
            }
            // Reading a bundle written by toBundle returns an equal object, since data class
            // equality compares both strings.
            return InputPhoneNFragmentArgs(__nrPhone, __country)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InputPhoneNFragmentArgs {
            val __nrPhone : String?
            if (savedStateHandle.contains("nr_phone")) {
                __nrPhone = savedStateHandle["nr_phone"]
                if (__nrPhone == null) {
                    throw IllegalArgumentException("Argument \"nr_phone\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nr_phone\" is missing and does not have an android:defaultValue")
            }
            val __country : String?
            if (savedStateHandle.contains("country")) {
                __country = savedStateHandle["country"]
                if (__country == null) {
                    throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
            }
            return InputPhoneNFragmentArgs(__nrPhone, __country)
        }
    }
}
