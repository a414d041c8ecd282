/*
 * Exposes one preferences DataStore; getDataStore always goes through the application context, so
 * callers share the delegate's single instance.
 */
package com.belvatra.md.until.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.preferencesStore: DataStore<Preferences> by preferencesDataStore(name = "belvaTra_datastore")

fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.preferencesStore
