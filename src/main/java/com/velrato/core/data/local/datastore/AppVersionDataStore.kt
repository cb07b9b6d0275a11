/*
 * Stores the last seen app version code as a single long preference, with writes serialized
 * through a mutex.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AppVersionDataStore(
    private val dataStore: DataStore<Preferences>
) {
    private val mutex = Mutex()

    suspend fun setLastSeenVersionCode(
        versionCode: Long
    ) = mutex.withLock {
        dataStore.edit { prefs ->
            prefs[LAST_SEEN_VERSION_CODE_KEY] = versionCode
        }
    }

    private companion object {
        /**
         * Values already saved stay under this key name, so renaming it would make them
         * unreachable.
         */
        val LAST_SEEN_VERSION_CODE_KEY = longPreferencesKey("last_seen_version_code")
    }
}
