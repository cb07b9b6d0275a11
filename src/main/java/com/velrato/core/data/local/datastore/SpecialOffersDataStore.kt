/*
 * Keeps one show time per special offer, keyed by index in the special_offers preferences file, so
 * index 3 maps to the key SPECIAL_OFFER_3.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The preferences file this store keeps its values in. */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "special_offers")

class SpecialOffersDataStore(context: Application) {
    private val dataStore = context.dataStore
    private val mutex = Mutex()

    suspend fun getShowTime(index: Int): Long? {
        // This read skips the mutex and returns null when no time was stored for that index.
        return dataStore.data.first()[longPreferencesKey("SPECIAL_OFFER_$index")]
    }

    // Each index gets its own key, so writing one offer's time leaves the others untouched.
    suspend fun setShowTime(index: Int, time: Long) {
        mutex.withLock {
            dataStore.edit {
                it[longPreferencesKey("SPECIAL_OFFER_$index")] = time
            }
        }
    }
}
