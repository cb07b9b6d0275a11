/*
 * Remembers whether the contacts permission question has been asked, as one boolean in a
 * preferences DataStore taken from the application. Setting and reading both hold the same mutex,
 * so through this instance a read never overlaps a write.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import N4.contactsDataStore
import app.di3.InjectableApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ContactsDataStore(context: InjectableApplication) {

    private val dataStore: DataStore<Preferences> = context.contactsDataStore
    private val mutex = Mutex()

    suspend fun setAskedAboutContactsPermission() {
        mutex.withLock {
            dataStore.edit { prefs ->
                prefs[askedAboutContactsPermissionKey] = true
            }
        }
    }

    /**
     * Reads one snapshot via first() rather than staying subscribed; an absent key reads as false,
     * so a fresh install counts as not asked.
     */
    suspend fun wasAskedAboutContactsPermission(): Boolean = mutex.withLock {
        dataStore.data.map { prefs ->
            prefs[askedAboutContactsPermissionKey] ?: false
        }.first()
    }

    companion object {
        private val askedAboutContactsPermissionKey =
            booleanPreferencesKey("PREF_ASKED_ABOUT_CONTACTS_PERMISSION")
    }
}
