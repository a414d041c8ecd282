/*
 * Offers one factory for the argument-free action from password recovery back to the login screen,
 * returning a new ActionOnlyNavDirections on each call.
 */
package com.belvatra.md.ui.fragment.authorization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belvatra.md.R

@Suppress("UNCHECKED_CAST")
class RecoveryPassFragmentDirections private constructor() {
  public companion object {
    public fun actionRecoveryPassFragmentToFirstFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recoveryPassFragment_to_FirstFragment)
  }
}
