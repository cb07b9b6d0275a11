/*
 * Persists pagination progress for each PhoneValidity in a preferences DataStore: the last loaded
 * page, whether the last page was reached, and the total item count. Each key name comes from
 * paginationKeyName, which is given a base string and the validity, so every validity keeps its
 * own values. Reads take the current snapshot with first() and fall back to 0 or false when a key
 * is absent. Writes and clear all run under one Mutex, so their edits never interleave with each
 * other.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.velrato.core.domain.entry.PhoneValidity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import prefs.paginationKeyName
import prefs.secondPhonePaginationDataStore
import app.di3.InjectableApplication

class SecondPhonePaginationDataStore(
    context: InjectableApplication,
) {
    private val dataStore = context.secondPhonePaginationDataStore
    /**
     * Only the writers and clear take this lock; the getters read the DataStore snapshot directly
     * without it.
     */
    private val mutex = Mutex()

    /**
     * Returns 0 when nothing was stored yet or after clear removed this validity's key.
     */
    suspend fun getLastLoadedPage(validity: PhoneValidity) =
        dataStore.data.first()[intPreferencesKey(paginationKeyName("PREF_LAST_LOADED_PAGE", validity))] ?: 0

    suspend fun isLastPageReached(validity: PhoneValidity) =
        dataStore.data.first()[booleanPreferencesKey(paginationKeyName("PREF_IS_LAST_PAGE", validity))] ?: false

    suspend fun setLastLoadedPage(validity: PhoneValidity, page: Int): Unit =
        mutex.withLock {
            dataStore.edit { prefs ->
                prefs[intPreferencesKey(paginationKeyName("PREF_LAST_LOADED_PAGE", validity))] = page
            }
        }

    suspend fun setLastPageReached(validity: PhoneValidity, value: Boolean): Unit =
        mutex.withLock {
            dataStore.edit { prefs ->
                prefs[booleanPreferencesKey(paginationKeyName("PREF_IS_LAST_PAGE", validity))] = value
            }
        }

    suspend fun setTotalItems(validity: PhoneValidity, total: Int): Unit =
        mutex.withLock {
            dataStore.edit { prefs ->
                prefs[intPreferencesKey(paginationKeyName("PREF_TOTAL_ITEMS", validity))] = total
            }
        }

    // Without a validity, pagination state of every validity is cleared
    suspend fun clear(validity: PhoneValidity? = null): Unit =
        mutex.withLock {
            // A null validity expands to every PhoneValidity entry, while a given one limits
            // removal to its own three keys.
            val validities = validity?.let { listOf(it) } ?: PhoneValidity.entries
            // All removals happen inside a single edit transaction, so readers never see a
            // partially cleared state.
            dataStore.edit { prefs ->
                for (item in validities) {
                    prefs.remove(intPreferencesKey(paginationKeyName("PREF_LAST_LOADED_PAGE", item)))
                    prefs.remove(booleanPreferencesKey(paginationKeyName("PREF_IS_LAST_PAGE", item)))
                    prefs.remove(intPreferencesKey(paginationKeyName("PREF_TOTAL_ITEMS", item)))
                }
            }
        }
}
