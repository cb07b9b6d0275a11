/*
 * Keeps pagination progress for each PhoneValidity in a Preferences DataStore: the last loaded
 * page offset, a last-page flag and a total item count. The setters and clear share one mutex, so
 * they run one at a time. The two getters do not take the lock and read only the first snapshot of
 * the data flow. Keys are rebuilt on every call from the same name strings, so a setter and its
 * getter must use identical prefixes to reach the same entry.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.velrato.core.domain.entry.PhoneValidity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.secure.toValidityKey

/**
 * Pagination state is kept per PhoneValidity. Each key name is built by toValidityKey from a fixed
 * prefix and the validity, so one validity's values never overwrite another's.
 */
class SecondPhonePaginationDataStore(private val dataStore: DataStore<Preferences>) {
    private val mutex = Mutex()

    /**
     * The offset is stored exactly as given; no range check is made, so any Int is kept, including
     * a negative one.
     */
    suspend fun setLastLoadedPage(validity: PhoneValidity, offset: Int) {
        mutex.withLock {
            dataStore.edit { preferences ->
                preferences[intPreferencesKey(
                    name = toValidityKey("PREF_LAST_LOADED_PAGE", validity)
                )] = offset
            }
        }
    }

    /**
     * Returns null when no page was ever saved for this validity or clear has removed it, so
     * callers can tell "never loaded" apart from page 0.
     */
    suspend fun getLastLoadedPage(validity: PhoneValidity): Int? {
        return dataStore.data.first()[intPreferencesKey(
            name = toValidityKey("PREF_LAST_LOADED_PAGE", validity)
        )]
    }

    /**
     * An absent flag reads as false, so after clear the validity is treated as still having pages
     * to load.
     */
    suspend fun isLastPageReached(validity: PhoneValidity): Boolean {
        return dataStore.data.first()[booleanPreferencesKey(
            name = toValidityKey("PREF_IS_LAST_PAGE", validity)
        )] ?: false
    }

    suspend fun setLastPageReached(validity: PhoneValidity, reached: Boolean) {
        mutex.withLock {
            dataStore.edit { preferences ->
                preferences[booleanPreferencesKey(
                    name = toValidityKey("PREF_IS_LAST_PAGE", validity)
                )] = reached
            }
        }
    }

    /**
     * Each call replaces any earlier total stored for this validity.
     */
    suspend fun setTotalItems(validity: PhoneValidity, total: Int) {
        mutex.withLock {
            dataStore.edit { preferences ->
                preferences[intPreferencesKey(
                    name = toValidityKey("PREF_PHONES_TOTAL", validity)
                )] = total
            }
        }
    }

    /**
     * Removes the page, last-page flag and total for this validity (every validity for null) in
     * one edit, so they disappear together. Other validities are left as they are.
     */
    suspend fun clear(validity: PhoneValidity?) {
        mutex.withLock {
            // A null argument expands to every PhoneValidity entry, so clear(null) removes three
            // keys for each enum constant within a single edit.
            val validities = if (validity == null) PhoneValidity.entries else listOf(validity)
            dataStore.edit { preferences ->
                for (item in validities) {
                    // Removing a key that was never set changes nothing, so clearing an untouched
                    // validity still completes.
                    preferences.remove(intPreferencesKey(
                        name = toValidityKey("PREF_LAST_LOADED_PAGE", item)
                    ))
                    preferences.remove(booleanPreferencesKey(
                        name = toValidityKey("PREF_IS_LAST_PAGE", item)
                    ))
                    preferences.remove(intPreferencesKey(
                        name = toValidityKey("PREF_PHONES_TOTAL", item)
                    ))
                }
            }
        }
    }
}
