/*
 * Reads and writes one Long per target group id in a Preferences DataStore, under a key built as
 * "SPECIAL_OFFER_" plus the id.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.di3.InjectableApplication
import storage.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SpecialOffersDataStore(context: InjectableApplication) {

    private val dataStore = context.dataStore
    private val mutex = Mutex()

    suspend fun getShowTime(targetGroupId: Int): Long {
        val data = dataStore.data.first()
        val nextId = longPreferencesKey("SPECIAL_OFFER_$targetGroupId")
        // A group that was never written reads as 0L. For example, group 7 with no stored key
        // returns 0.
        return data[nextId] ?: 0L

    }

    suspend fun setShowTime(targetGroupId: Int, time: Long) {
        // The lock makes writes through this instance run one at a time. Reads in getShowTime do
        // not take it.
        mutex.withLock {
            dataStore.edit {
                val nextId = longPreferencesKey("SPECIAL_OFFER_$targetGroupId")
                it[nextId] = time
            }
        }
    }
}
