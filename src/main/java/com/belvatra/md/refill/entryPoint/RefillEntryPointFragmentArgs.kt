/*
 * Holds the refill entry fragment's single integer argument, "state_view". It converts the
 * argument to and from a Bundle and a SavedStateHandle. Both readers fall back to 1 when the key
 * is absent, which matches the constructor default and the fragment's SMALL_ITEM.
 */
package com.belvatra.md.refill.entryPoint

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RefillEntryPointFragmentArgs(
  public val stateView: Int = 1,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("state_view", this.stateView)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("state_view", this.stateView)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RefillEntryPointFragmentArgs {
      bundle.classLoader = RefillEntryPointFragmentArgs::class.java.classLoader
      val __stateView : Int
      // The key check is needed because getInt returns 0 for a missing key. Without it, a Bundle
      // with no "state_view" entry would give 0 instead of the default 1.
      if (bundle.containsKey("state_view")) {
        __stateView = bundle.getInt("state_view")
      } else {
        __stateView = 1
      }
      return RefillEntryPointFragmentArgs(__stateView)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RefillEntryPointFragmentArgs {
      val __stateView : Int?
      if (savedStateHandle.contains("state_view")) {
        // A key that is present but holds null is rejected rather than defaulted. A handle
        // containing state_view = null throws, while a handle without the key gives 1.
        __stateView = savedStateHandle["state_view"]
        if (__stateView == null) {
          throw IllegalArgumentException("Argument \"state_view\" of type integer does not support null values")
        }
      } else {
        __stateView = 1
      }
      return RefillEntryPointFragmentArgs(__stateView)
    }
  }
}
