/*
 * Builds the NavDirections for the two navigation actions leaving the profile screen: a plain
 * action to the password destination, and one to the add-card destination that carries an integer
 * state_view argument, which defaults to 1.
 */
package com.belvatra.md.ui.fragment.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belvatra.md.R

class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionProfileToPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_password)

    fun actionNavigationNotificationsToAddCardFragment(stateView: Int = 1): NavDirections =
        ActionNavigationNotificationsToAddCardFragment(stateView)
  }

  private data class ActionNavigationNotificationsToAddCardFragment(
    val stateView: Int = 1
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_notifications_to_addCardFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments.
        val result = Bundle()
        result.putInt("state_view", this.stateView)
        return result
      }
  }
}
