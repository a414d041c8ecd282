/*
 * Saves and reads two string values in the preferences DataStore that getDataStore(context)
 * returns. Writes suspend, and reads come back as flows.
 */
package com.belvatra.md.until.local

import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreManager(val context: Context){
    companion object {
        val PASSWORD_KEY = stringPreferencesKey(name = "PASSWORD_ENCRYPT")
        val USERNAME_KEY = stringPreferencesKey(name = "USERNAME_ENCRYPT")
    }
   public suspend fun savePassword(value: String){
        getDataStore(context).edit {
            it[PASSWORD_KEY] = value
        }
    }
    public suspend fun saveUsername(value: String){
        getDataStore(context).edit {
            it[USERNAME_KEY] = value
        }
    }
    /**
     * Emits an empty string while no password is stored, so callers cannot tell an unset value
     * from a saved empty one.
     */
    public fun getPassword(): Flow<String> = getDataStore(context).data.map {
        it[PASSWORD_KEY] ?: ""
    }
    public fun getUsername(): Flow<String> = getDataStore(context).data.map {
        it[USERNAME_KEY] ?: ""
    }
    /**
     * Removes every entry in this preferences store, not only the two keys above.
     */
    public suspend fun clear()
    {
        getDataStore(context).edit {
            it.clear()
        }
    }
}
