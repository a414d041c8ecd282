/*
 * Offers factories for the login screen's two argument-free navigation actions, to registration
 * and to password recovery. Each call returns a new ActionOnlyNavDirections that wraps only the
 * action id.
 */
package com.belvatra.md.ui.fragment.authorization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belvatra.md.R

@Suppress("UNCHECKED_CAST")
class LoginFragmentDirections private constructor() {
  public companion object {
    public fun actionFirstFragmentToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_FirstFragment_to_registerFragment)

    public fun actionFirstFragmentToRecoveryPassFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_FirstFragment_to_recoveryPassFragment)
  }
}
