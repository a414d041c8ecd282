/*
 * Holds the one required url_link argument for RefillFragment and converts it to and from a Bundle
 * or a SavedStateHandle under the same key. Both factory methods throw IllegalArgumentException
 * when the key is missing or its value is null, so every instance they build has a non-null
 * urlLink.
 */
package com.belvatra.md.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RefillFragmentArgs(
    val urlLink: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // For example, urlLink "abc" produces a Bundle whose url_link entry is "abc", which
        // RefillFragment.onCreate reads back.
        result.putString("url_link", this.urlLink)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url_link", this.urlLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefillFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = RefillFragmentArgs::class.java.classLoader
            val __urlLink : String?
            if (bundle.containsKey("url_link")) {
                __urlLink = bundle.getString("url_link")
                if (__urlLink == null) {
                    throw IllegalArgumentException("Argument \"url_link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url_link\" is missing and does not have an android:defaultValue")
            }
            return RefillFragmentArgs(__urlLink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RefillFragmentArgs {
            val __urlLink : String?
            if (savedStateHandle.contains("url_link")) {
                __urlLink = savedStateHandle["url_link"]
                if (__urlLink == null) {
                    throw IllegalArgumentException("Argument \"url_link\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url_link\" is missing and does not have an android:defaultValue")
            }
            return RefillFragmentArgs(__urlLink)
        }
    }
}
