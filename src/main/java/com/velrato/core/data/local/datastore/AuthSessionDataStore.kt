/*
 * Keeps an auth session as five optional string preferences and rebuilds it as one AuthSessionDto.
 * read and write hold the same mutex, so within this class a read never overlaps a write. Each
 * write updates all five keys in a single edit.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.dto.AuthSessionDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AuthSessionDataStore(
    private val dataStore: DataStore<Preferences>
) {
    private val mutex = Mutex()

    suspend fun read(): AuthSessionDto = mutex.withLock {
        // first takes the current snapshot rather than observing changes; any key that is absent
        // reads back as null.
        val prefs = dataStore.data.first()
        AuthSessionDto(
            adoptedFirebaseUid = prefs[ADOPTED_FIREBASE_UID_KEY],
            provider = prefs[USER_TOKEN_PROVIDER_KEY],
            token = prefs[USER_TOKEN_KEY],
            binanceRefreshToken = prefs[BINANCE_USER_REF_TOKEN_KEY],
            tempUserToken = prefs[TEMP_USER_TOKEN_KEY],
        )
    }

    suspend fun write(session: AuthSessionDto) = mutex.withLock {
        dataStore.edit { prefs ->
            prefs.setOrRemove(ADOPTED_FIREBASE_UID_KEY, session.adoptedFirebaseUid)
            prefs.setOrRemove(USER_TOKEN_PROVIDER_KEY, session.provider)
            prefs.setOrRemove(USER_TOKEN_KEY, session.token)
            prefs.setOrRemove(BINANCE_USER_REF_TOKEN_KEY, session.binanceRefreshToken)
            prefs.setOrRemove(TEMP_USER_TOKEN_KEY, session.tempUserToken)
        }
    }

    /**
     * A null value removes the key, so a session written with a null field reads back with that
     * field null again, rather than keeping the old stored string.
     */
    private fun androidx.datastore.preferences.core.MutablePreferences.setOrRemove(
        key: androidx.datastore.preferences.core.Preferences.Key<String>,
        value: String?
    ) {
        if (value == null) remove(key) else this[key] = value
    }

    private companion object {
        val ADOPTED_FIREBASE_UID_KEY = stringPreferencesKey("adopted_firebase_uid")
        val USER_TOKEN_PROVIDER_KEY = stringPreferencesKey("user_token_provider")
        val USER_TOKEN_KEY = stringPreferencesKey("user_token")
        val BINANCE_USER_REF_TOKEN_KEY = stringPreferencesKey("binance_user_ref_token")
        val TEMP_USER_TOKEN_KEY = stringPreferencesKey("temp_user_token")
    }
}
