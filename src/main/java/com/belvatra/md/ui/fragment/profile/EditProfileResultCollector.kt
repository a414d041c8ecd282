/*
 * Handles edit-profile results. Status ok saves the user, shows a success toast and reapplies the
 * language, in that order. Any other non-null result shows a generic error toast, and null is
 * ignored.
 */
package com.belvatra.md.ui.fragment.profile

import com.belvatra.md.R
import com.belvatra.md.domain.model.profile.ReturnObjectEdit
import kotlinx.coroutines.flow.FlowCollector

internal class EditProfileResultCollector(
    private val fragment: ProfileFragment,
) : FlowCollector<ReturnObjectEdit?> {

    override suspend fun emit(value: ReturnObjectEdit?) {
        if (value != null && value.status == "ok") {
            fragment.saveUser()
            fragment.showToast(fragment.getString(R.string.txt_edit_profile_is_succes))
            fragment.setLanguage()
        } else if (value != null) {
            fragment.showToast("error")
        }
    }

}
