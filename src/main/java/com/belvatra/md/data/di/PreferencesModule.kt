/*
 * Hilt module that supplies UserPreferences as a SharedPreferencesUserPreferences built on the
 * application Context.
 */
package com.belvatra.md.data.di

import android.content.Context

import com.belvatra.md.data.repository.UserPreferences
import com.belvatra.md.data.util.SharedPreferencesUserPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {
    /**
     * There is no scope annotation, so every injection point gets a new
     * SharedPreferencesUserPreferences instance.
     */
    @Provides
    fun provideUserPreferences(
        @ApplicationContext context: Context
    ): UserPreferences {
        return SharedPreferencesUserPreferences(context)
    }

}
