/*
 * Records whether the full-screen prompt has been shown, as one boolean in the settings
 * preferences file declared here. The flag only ever moves from unset to true, and the read treats
 * an unset key as false.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The preferences file this store keeps its values in. */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

class SettingsDataStore(context: Application) {
    private val dataStore = context.dataStore
    private val mutex = Mutex()

    suspend fun setFullScreenPromptShown() = mutex.withLock {
        dataStore.edit {
            it[fullScreenPromptKey] = true
        }
    }

    // Holding the mutex during the read makes it wait for any setFullScreenPromptShown edit on
    // this instance to finish first.
    suspend fun wasFullScreenPromptShown(): Boolean = mutex.withLock {
        dataStore.data.map {
            it[fullScreenPromptKey] ?: false
        }.first()
    }

    companion object {
        private val fullScreenPromptKey = booleanPreferencesKey("fullScreenPrompt")
    }
}
