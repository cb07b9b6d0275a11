/*
 * Records that the contacts permission question was asked and reads it back, holding the injected
 * mutex around both the write and the read so they don't interleave with other holders of that
 * lock.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ContactsDataStore(
    private val dataStore: DataStore<Preferences>,
    private val mutex: Mutex,
) {
    private companion object {
        val askedAboutContactsPermissionKey = booleanPreferencesKey("ASKED_ABOUT_CONTACTS_PERMISSION")
    }

    suspend fun setAskedAboutContactsPermission() = mutex.withLock {
        dataStore.edit { data ->
            data[askedAboutContactsPermissionKey] = true
        }
    }

    suspend fun wasAskedAboutContactsPermission() = mutex.withLock {
        // Takes the current snapshot with first(); a missing key reads as false.
        dataStore.data.map { prefs ->
            prefs[askedAboutContactsPermissionKey] ?: false
        }.first()
    }
}
