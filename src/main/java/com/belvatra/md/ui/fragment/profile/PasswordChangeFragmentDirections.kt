/*
 * Holds the one navigation action out of the password change screen, an action to the profile
 * destination with no arguments.
 */
package com.belvatra.md.ui.fragment.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belvatra.md.R

class PasswordChangeFragmentDirections private constructor() {
    companion object {
        fun actionPasswordChangeFragmentToNavigationProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_passwordChangeFragment_to_navigation_profile)
    }
}
