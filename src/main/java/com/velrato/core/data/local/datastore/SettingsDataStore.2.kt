/*
 * Records in a settings DataStore whether the full-screen prompt was shown, as one boolean flag.
 * Setting and reading it both go through the same Mutex, and a read yields false until the flag is
 * first set.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import prefs.settingsDataStore
import app.di3.InjectableApplication

class SettingsDataStore(
    context: InjectableApplication,
) {
    private val dataStore = context.settingsDataStore
    private val mutex = Mutex()

    suspend fun setFullScreenPromptShown() {
        mutex.withLock { dataStore.edit { prefs -> prefs[fullScreenPromptKey] = true } }
    }

    suspend fun wasFullScreenPromptShown() = mutex.withLock {
        dataStore.data.map { prefs ->
            prefs[fullScreenPromptKey] ?: false
        }.first()
    }

    companion object {
        /**
         * This name is the stored key, so renaming it would make flags already saved read as
         * false.
         */
        private val fullScreenPromptKey = booleanPreferencesKey("fsi_prompt_shown")
    }
}
