/*
 * Stores and reads a reviewer flag as one boolean in a preferences DataStore taken from the
 * application, with reads and writes serialized by a shared mutex.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import N4.reviewModeDataStore
import app.di3.InjectableApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ReviewModeDataStore(context: InjectableApplication) {

    private val dataStore: DataStore<Preferences> = context.reviewModeDataStore
    private val mutex = Mutex()

    suspend fun isReviewer(): Boolean = mutex.withLock {
        // Returns the first stored snapshot; with no saved value the user is treated as not a
        // reviewer.
        dataStore.data.map { prefs -> prefs[reviewerKey] ?: false }.first()
    }

    /**
     * Overwrites the flag with either value, so it can also be cleared.
     */
    suspend fun setReviewer(reviewer: Boolean) {
        mutex.withLock {
            dataStore.edit { prefs ->
                prefs[reviewerKey] = reviewer
            }
        }
    }

    companion object {
        private val reviewerKey = booleanPreferencesKey("is_reviewer")
    }
}
