/*
 * Stores the app version code last seen as one long preference in appVersionDataStore, with writes
 * serialized through a per-instance mutex.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import secure.appVersionDataStore
import app.di3.InjectableApplication

class AppVersionDataStore(context: InjectableApplication) {
    private val dataStore = context.appVersionDataStore
    private val mutex = Mutex()

    suspend fun setLastSeenVersionCode(versionCode: Long) {
        mutex.withLock {
            dataStore.edit {
                it[LAST_SEEN_VERSION_CODE_KEY] = versionCode
            }
        }
    }

    companion object {
        /**
         * The key name ties stored data to this class, so renaming it would leave earlier values
         * unread.
         */
        private val LAST_SEEN_VERSION_CODE_KEY = longPreferencesKey("app_last_seen_version_code")
    }
}
