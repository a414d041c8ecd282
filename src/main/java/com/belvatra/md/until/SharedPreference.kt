/*
 * Stores app settings, session data and cached objects in one private SharedPreferences file, and
 * every instance reads and writes the same keys. Simple values use typed put and get calls. User
 * info and the last charge are kept as Gson JSON strings and are parsed back on read, or give
 * null. Getters for language, URLs and card fall back to defaults when a key is unset.
 */
package com.belvatra.md.until

import com.belvatra.md.BuildConfig
import android.content.Context
import android.content.SharedPreferences
import com.belvatra.md.domain.model.status.decodeChargeData.DecodeData
import com.belvatra.md.domain.model.user.InfoUser
import com.google.gson.Gson

class SharedPreference(val context: Context) {

    /**
     * The file is opened by name, so every instance, whatever Context built it, shares the same
     * stored data.
     */
    private val sharedPref: SharedPreferences =
        context.getSharedPreferences("belvaTra_project", Context.MODE_PRIVATE)

    companion object {
        const val TAG_LAST_STATION = "last_station_access"
        const val EMPTY = ""
        const val TAG_LAST_CHARGE = "last_charge_info"
        const val PREFS_LANGUAGE = "language_app"
        const val SOCKET_URL = "socketUrl"
        const val CHECK_STATION_LIMIT = 20 * 1000 // 20 seconds
    }

    /**
     * Function to save a string value under the given key
     */
    fun save(KEY_NAME: String, text: String) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after this sees the new value.
        val editor = sharedPref.edit()
        editor.putString(KEY_NAME, text)
        editor.apply()
    }

    /**
     * Function to save a boolean value under the given key
     */
    fun save(KEY_NAME: String, status: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(KEY_NAME, status)
        editor.apply()
    }

    /**
     * Function to fetch a string value by key
     */
    fun getValueString(KEY_NAME: String): String? {
        // Returns null when the key is unset; reading a key stored as another type throws
        // ClassCastException.
        return sharedPref.getString(KEY_NAME, null)
    }

    /**
     * Returns RO_LANG until saveLanguage stores a choice; pass another default to tell whether a
     * language was ever saved.
     */
    fun getLang(default: String? = RO_LANG): String? {
        return sharedPref.getString(PREFS_LANGUAGE, default)
    }

    fun saveLanguage(lang: String) {
        val editor = sharedPref.edit()
        editor.putString(PREFS_LANGUAGE, lang)
        editor.apply()
    }

    fun getUser(): InfoUser? {
        try {
            // A missing key gives a null string, which Gson turns into null; malformed JSON throws
            // and is caught below, so callers get an InfoUser or null.
            return Gson().fromJson(getValueString("user_data_"), InfoUser::class.java)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return null
    }

    /**
     * Function to save user info
     */
    fun saveUserInfo(info: InfoUser) {
        val gson = Gson().toJson(info)
        val editor = sharedPref.edit()
        // getUser reads this key and removeUserInfo clears it.
        editor.putString("user_data_", gson.toString())
        editor.apply()
    }

    fun saveCharging(chargingInfo: DecodeData?) {
        // A null argument leaves the stored charge as it was; resetLastCharge is what clears it.
        if (chargingInfo != null) {
            val gson = Gson().toJson(chargingInfo)
            val editor = sharedPref.edit()
            editor.putString(TAG_LAST_CHARGE, gson.toString())
            editor.apply()
        }
    }

    fun resetLastCharge() {
        val editor = sharedPref.edit()
        editor.remove(TAG_LAST_CHARGE)
        editor.apply()
    }

    fun getCharging(): DecodeData? {
        try {
            return Gson().fromJson(getValueString(TAG_LAST_CHARGE), DecodeData::class.java)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return null
    }

    fun saveStoppedTransactions(data: Map<String, Any>) {
        val editor = sharedPref.edit()
        for ((key, value) in data) {
            // Only these four types are written; any other value throws before apply(), so none of
            // the batch is stored, e.g. mapOf("a" to true, "b" to 1.5) saves nothing.
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                else -> throw IllegalArgumentException("Unsupported value type")
            }
        }
        editor.apply()
    }

    fun clearStoppedTransactions() {
        val editor = sharedPref.edit()
        editor.remove(Constants.Sockets.STATION_STOPPED_TRANSACTION)
        editor.remove(Constants.Sockets.STOPPED_STATION_NAME)
        editor.remove(Constants.Sockets.STOPPED_STATION_TIME)
        editor.apply()
    }

    /**
     * Function to remove user info
     */
    fun removeUserInfo() {
        val editor = sharedPref.edit()
        editor.remove("user_data_")
        // With this key gone, getBaseURL returns BuildConfig.baseUrl again.
        editor.remove("baseURL")
        editor.apply()
    }

    fun getValueBoolean(KEY_NAME: String, default_value: Boolean): Boolean {
        return sharedPref.getBoolean(KEY_NAME, default_value)
    }

    fun removeValue(KEY_NAME: String) {
        val editor = sharedPref.edit()
        editor.remove(KEY_NAME)
        editor.apply()
    }

    fun removeUrls() {
        removeValue("baseURL")
        removeValue(SOCKET_URL)
    }

    fun saveBaseCard(baseCard: String?) {
        val editor = sharedPref.edit()
        // Passing null to putString removes the key, and getBaseCard then returns EMPTY.
        editor.putString("belvaTra_baseCard", baseCard)
        editor.apply()
    }

    fun getBaseCard(): String {
        return sharedPref.getString("belvaTra_baseCard", EMPTY) ?: EMPTY
    }

    fun saveBaseURL(url: String) {
        val editor = sharedPref.edit()
        editor.putString("baseURL", url)
        editor.apply()
    }

    fun getBaseURL(): String {
        return sharedPref.getString("baseURL", BuildConfig.baseUrl) ?: BuildConfig.baseUrl
    }

    fun saveSocketURL(url: String) {
        val editor = sharedPref.edit()
        editor.putString(SOCKET_URL, url)
        editor.apply()
    }

    fun getSocketURL(): String {
        return sharedPref.getString(SOCKET_URL, BuildConfig.socketUrl)
            ?: BuildConfig.socketUrl
    }

    fun hasTwentySecondsPassed(savedTimestampKey: String): Boolean {
        // The key must hold a Long. A missing key reads as 0, so the result is true. Example:
        // saved 1,000,000 and now 1,015,000 gives 15,000, under 20,000, so false.
        val timeLast = sharedPref.getLong(savedTimestampKey, 0)
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - timeLast
        return (timeDifference >= CHECK_STATION_LIMIT)
    }

}
