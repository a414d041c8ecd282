/*
 * Stores the user as JSON text in one SharedPreference entry. Saving serializes with Gson, and
 * each read of user parses the stored text again, so this class keeps no copy of its own. The card
 * and removal calls pass straight to SharedPreference.
 */
package com.belvatra.md.data.util

import android.content.Context
import com.belvatra.md.data.repository.UserPreferences
import com.belvatra.md.domain.model.UserInfo
import com.belvatra.md.until.SharedPreference
import com.google.gson.Gson

/** The logged-in user as the app saves it (SharedPreference "user_data_"), and the base card. */
class SharedPreferencesUserPreferences(context: Context) : UserPreferences {
    private val preference = SharedPreference(context)

    override val user: UserInfo
        get() = Gson().fromJson(preference.getValueString("user_data_"), UserInfo::class.java)

    override fun saveUserInfo(info: UserInfo) = preference.save("user_data_", Gson().toJson(info))

    override fun saveCreditCard(numberCard: String) = preference.saveBaseCard(numberCard)

    override fun removeUserInfo() = preference.removeUserInfo()
}
