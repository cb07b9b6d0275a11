/*
 * Stores a single reviewer flag in a Preferences DataStore and reads it back as a plain Boolean.
 * Reads and writes go through one shared mutex, so a call to isReviewer waits for any setReviewer
 * still running on this instance.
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

class ReviewModeDataStore(private val dataStore: DataStore<Preferences>) {
    private val mutex = Mutex()

    suspend fun isReviewer(): Boolean =
        mutex.withLock {
            dataStore.data.map {
                // A missing key reads as false, so the flag counts as off until setReviewer has
                // stored a value.
                it[reviewerKey] ?: false
            }.first()
        }

    suspend fun setReviewer(reviewer: Boolean) = mutex.withLock {
        dataStore.edit { preferences -> preferences[reviewerKey] = reviewer }
    }

    companion object {
        private val reviewerKey = booleanPreferencesKey("preference_is_reviewer")
    }
}
