/*
 * Persists the auth session as five preference entries in authSessionDataStore and rebuilds it
 * into an AuthSessionDto on read. Reads and writes go through one mutex, so on a single instance a
 * read never overlaps a write, and the write callback runs while the lock is held. Absent keys
 * come back as null fields, and null fields on write remove their keys. A read after a write from
 * this instance therefore returns the same values.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.dto.AuthSessionDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import secure.authSessionDataStore
import android.app.Application

class AuthSessionDataStore(context: Application) {
    private val dataStore = context.authSessionDataStore
    private val mutex = Mutex()

    suspend fun read(): AuthSessionDto {
        return mutex.withLock {
            // first() takes one snapshot of the current preferences instead of collecting the
            // flow, so the read returns once.
            val prefs = dataStore.data.first()
            AuthSessionDto(
                adoptedFirebaseUid = prefs[ADOPTED_FIREBASE_UID_KEY],
                provider = prefs[USER_TOKEN_PROVIDER_KEY],
                token = prefs[USER_TOKEN_KEY],
                binanceRefreshToken = prefs[BINANCE_USER_REF_TOKEN_KEY],
                tempUserToken = prefs[TEMP_USER_TOKEN_KEY],
            )
        }
    }

    // The session is built inside the lock; null fields clear their stored keys.
    suspend fun write(action: () -> AuthSessionDto) {
        mutex.withLock {
            val session = action()
            dataStore.edit { store ->
                session.adoptedFirebaseUid?.let { store[ADOPTED_FIREBASE_UID_KEY] = it } ?: store.remove(ADOPTED_FIREBASE_UID_KEY)
                // The provider key holds an Int, and the generic setOrRemove helper handles it;
                // the other fields inline the same set-or-remove logic.
                setOrRemove(store, USER_TOKEN_PROVIDER_KEY, session.provider)
                session.token?.let { store[USER_TOKEN_KEY] = it } ?: store.remove(USER_TOKEN_KEY)
                session.binanceRefreshToken?.let { store[BINANCE_USER_REF_TOKEN_KEY] = it } ?: store.remove(BINANCE_USER_REF_TOKEN_KEY)
                session.tempUserToken?.let { store[TEMP_USER_TOKEN_KEY] = it } ?: store.remove(TEMP_USER_TOKEN_KEY)
            }
        }
    }

    /**
     * Sets the typed key when value is non-null and removes it otherwise, so a null provider
     * deletes PREF_USER_TOKEN_PROVIDER rather than storing anything.
     */
    private fun <T> setOrRemove(store: MutablePreferences, key: Preferences.Key<T>, value: T?) {
        if (value == null) {
            store.remove(key)
        } else {
            store[key] = value
        }
    }

    companion object {
        private val ADOPTED_FIREBASE_UID_KEY = stringPreferencesKey("adopted_firebase_uid")
        private val USER_TOKEN_PROVIDER_KEY = intPreferencesKey("PREF_USER_TOKEN_PROVIDER")
        private val USER_TOKEN_KEY = stringPreferencesKey("PREF_USER_TOKEN")
        private val BINANCE_USER_REF_TOKEN_KEY = stringPreferencesKey("PREF_BINANCE_USER_REF_TOKEN")
        private val TEMP_USER_TOKEN_KEY = stringPreferencesKey("PREF_TEMP_USER_TOKEN")
    }
}
