/*
 * Reads the stored user and the app language from the private "belvaTra_project" preferences file.
 */
package com.belvatra.md.di

import android.content.Context
import android.content.SharedPreferences
import com.belvatra.md.domain.model.user.InfoUser
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NewSharedPreference @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val sharedPref: SharedPreferences = context.getSharedPreferences("belvaTra_project", Context.MODE_PRIVATE)

    /**
     * The user is stored as JSON under "user_data_". A missing key reaches Gson as null and gives
     * null, and malformed JSON is caught and also returns null.
     */
    fun getUser(): InfoUser? {
        return try {
            Gson().fromJson(
                sharedPref.getString("user_data_", null),
                InfoUser::class.java
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun getLang(defaultLang: String = "ro"): String {
        // An absent key returns defaultLang. The "ro" after ?: is used only if getString itself
        // returns null.
        return sharedPref.getString("language_app", defaultLang) ?: "ro"
    }

}
