/*
 * Keeps the PIN, the biometric flag and the lockout end time as encrypted strings in a preferences
 * data store. Each public method runs under one mutex, migrates legacy storage first, and sends
 * encryption through SettingsCrypto on the IO dispatcher. When encryption or decryption fails, the
 * whole store is cleared and the key is reset. Writes then retry encryption once and throw on a
 * second failure, while reads report the value as absent. Mutex is not reentrant, so helpers
 * called while it is held must never lock it again.
 */
package com.velrato.core.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.security.SettingsCrypto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.security.KeyStore

private val Context.securityPrefs: DataStore<Preferences> by preferencesDataStore(name = "security")

class SecurityDataStore(
    private val appContext: Context,
    private val settingsCrypto: SettingsCrypto
) {
    // Serialises each migrate, crypto and edit sequence so that a reset cannot interleave with
    // another call's edit.
    private val mutex = Mutex()

    // If the PIN cannot be decrypted, the store is wiped and this reports that no lock is set.
    suspend fun isPinLockActive(): Boolean = read(PIN_CODE) != null

    // Missing, undecryptable or non-"true" values all yield false, because toBoolean accepts only
    // "true", ignoring case.
    suspend fun isBiometricLoginActive(): Boolean = read(BIOMETRIC_LOGIN_ACTIVE)?.toBoolean() ?: false

    suspend fun setBiometricLoginActive(active: Boolean) = write(BIOMETRIC_LOGIN_ACTIVE, active.toString())

    suspend fun setPinCode(pin: String) = mutex.withLock {
        migrateLegacyPrefsIfNeeded()
        val encrypted = tryCrypto { it.encrypt(pin) }.getOrElse {
            reset(it)
            tryCrypto { crypto -> crypto.encrypt(pin) }.getOrThrow()
        }
        appContext.securityPrefs.edit { prefs -> prefs[PIN_CODE] = encrypted }
    }

    suspend fun verifyPinCode(pin: String): Boolean = mutex.withLock {
        migrateLegacyPrefsIfNeeded()
        // With no stored PIN, verification fails rather than accepting any input.
        val stored = appContext.securityPrefs.data.first()[PIN_CODE] ?: return@withLock false
        // A PIN that cannot be decrypted wipes every setting, so the lock reads as inactive
        // afterwards.
        val decrypted = tryCrypto { it.decrypt(stored) }.getOrElse {
            reset(it)
            return@withLock false
        }
        decrypted == pin
    }

    // A value that does not parse as a number reads as null, meaning no timer is running.
    suspend fun getErrorTimerEndTs(): Long? = read(ERROR_TIMER_END_TS)?.toLongOrNull()

    // Null deletes the entry instead of storing an encrypted text.
    suspend fun setErrorTimerEndTs(endTs: Long?) =
        if (endTs == null) remove(ERROR_TIMER_END_TS) else write(ERROR_TIMER_END_TS, endTs.toString())

    private suspend fun read(key: Preferences.Key<String>): String? = mutex.withLock {
        migrateLegacyPrefsIfNeeded()
        val stored = appContext.securityPrefs.data.first()[key] ?: return@withLock null
        tryCrypto { it.decrypt(stored) }.getOrElse {
            reset(it)
            null
        }
    }

    private suspend fun write(key: Preferences.Key<String>, value: String) = mutex.withLock {
        migrateLegacyPrefsIfNeeded()
        val encrypted = tryCrypto { it.encrypt(value) }.getOrElse {
            reset(it)
            tryCrypto { crypto -> crypto.encrypt(value) }.getOrThrow()
        }
        appContext.securityPrefs.edit { prefs -> prefs[key] = encrypted }
    }

    private suspend fun remove(key: Preferences.Key<String>) = mutex.withLock {
        migrateLegacyPrefsIfNeeded()
        appContext.securityPrefs.edit { prefs -> prefs.remove(key) }
    }

    // Drops every stored value once the stored data can no longer be decrypted
    private suspend fun reset(cause: Throwable) {
        Timber.e(cause)
        appContext.securityPrefs.edit { prefs -> prefs.clear() }
        // The outcome is discarded, so a failed key reset is not reported here.
        tryCrypto { it.resetKey() }
    }

    // Moves values from the old encrypted shared preferences into the data store and removes the old storage
    private suspend fun migrateLegacyPrefsIfNeeded() {
        // Runs on every locked access. A null result or a thrown error skips migration and leaves
        // the old storage in place.
        val legacyValues = tryCrypto { it.readLegacyValues(appContext) }.getOrNull() ?: return
        if (legacyValues.isNotEmpty()) {
            // Legacy names become keys unchanged and values are copied as given, overwriting any
            // entry with the same name.
            val migrated = legacyValues.mapKeys { (name, _) -> stringPreferencesKey(name) }
            appContext.securityPrefs.edit { prefs ->
                for ((key, value) in migrated) prefs[key] = value
            }
        }
        // Also runs for an empty map, so the old file and master key are removed once legacy
        // reading succeeds.
        withContext(Dispatchers.IO) {
            appContext.deleteSharedPreferences("secure_prefs")
            // Key deletion errors are only logged, so they never fail the caller.
            runCatching {
                val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                ks.deleteEntry("_androidx_security_master_key_")
            }.onFailure { Timber.d(it) }
        }
    }

    // Turns crypto exceptions into a failed Result, so each caller chooses between reset, retry
    // and null.
    private suspend fun <T> tryCrypto(block: (SettingsCrypto) -> T): Result<T> = runCatching { crypto(block) }

    private suspend fun <T> crypto(block: (SettingsCrypto) -> T): T =
        withContext(Dispatchers.IO) { block(settingsCrypto) }

    private companion object {
        val BIOMETRIC_LOGIN_ACTIVE = stringPreferencesKey("biometric_login_active")
        val ERROR_TIMER_END_TS = stringPreferencesKey("error_timer_end_ts")
        val PIN_CODE = stringPreferencesKey("pin_code")
    }
}
