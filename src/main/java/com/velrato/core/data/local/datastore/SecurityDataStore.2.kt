/*
 * Stores security settings in a Preferences DataStore: the PIN lock and biometric flags, an error
 * timer end timestamp and a PIN hash. Values written through write are encrypted and values
 * returned by read are decrypted, with every keystore call made on the IO dispatcher. Each public
 * read, write, remove and PIN method takes the mutex and first runs a one-time legacy migration,
 * which copies entries from an older shared preferences file and then deletes it. When a crypto
 * call fails, reset wipes all stored entries and deletes the key, so a failed decrypt shows up as
 * missing data.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.di3.InjectableApplication
import app.dispatch2.DispatcherProvider
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger
import secure.securityDataStore
import app.security.SettingsCryptoKt

class SecurityDataStore(
    private val context: InjectableApplication,
    private val keystore: SettingsCryptoKt,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Set to true on the first migration attempt, before any check, so migration runs at most once
     * per instance even if the legacy file is absent or reading it fails.
     */
    private var refreshed = false

    private val dataStore: DataStore<Preferences> = context.securityDataStore

    private val mutex = Mutex()

    /**
     * Runs a keystore operation on the IO dispatcher and lets any exception propagate to the
     * caller.
     */
    private suspend fun <T> crypto(block: (SettingsCryptoKt) -> T): T {
        return withContext(dispatchers.getIoDispatcher()) {
            block(keystore)
        }
    }

    /**
     * Cancellation is rethrown rather than wrapped, so a cancelled coroutine is not treated as a
     * crypto failure that would trigger reset.
     */
    private suspend fun <T> tryCrypto(block: (SettingsCryptoKt) -> T): Result<T> {
        return try {
            Result.success(crypto(block))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getErrorTimerEndTs(): Long? {
        // A missing entry, a failed decrypt or non-numeric text all yield null.
        return read(errorTimerEndTs)?.toLongOrNull()
    }

    suspend fun isBiometricLoginActive(): Boolean {
        // toBooleanStrictOrNull accepts only the exact text "true" or "false", so "TRUE" or a
        // missing entry reads as false.
        return read(biometricLoginActive)?.toBooleanStrictOrNull() ?: false
    }

    suspend fun isPinLockActive(): Boolean {
        return read(pinLockActive)?.toBooleanStrictOrNull() ?: false
    }

    suspend fun migrateLegacyPrefsIfNeeded() {
        if (refreshed) return
        refreshed = true

        val legacy = File(context.dataDir, "shared_prefs/secure_prefs.xml")
        if (!legacy.exists()) return

        // If reading the legacy prefs fails, the error is logged and the function returns before
        // the delete, leaving the file on disk; since refreshed is already set, this instance does
        // not retry.
        tryCrypto { crypto ->
            crypto.readLegacyPrefs(context)
        }.onSuccess { legacyMap ->
            dataStore.edit { preferences ->
                legacyMap.forEach { (key, value) ->
                    if (key is String && value is String) {
                        // Only entries whose key and value are both strings are copied. Values are
                        // encrypted, except the PIN hash, which is stored as read like setPinCode does.
                        val field = stringPreferencesKey(key)
                        // crypto is used here rather than tryCrypto, so an encrypt error escapes
                        // the edit block, DataStore discards the whole edit, and the exception
                        // propagates to the calling method.
                        preferences[field] = if (field == pinCodeHash) value else crypto { it.encrypt(value) }
                    }
                }
            }
        }.onFailure { error ->
            Logger.log(error)
            return
        }

        // Drop the legacy prefs file once its content has been handled
        withContext(dispatchers.getIoDispatcher()) {
            File(context.dataDir, "shared_prefs/secure_prefs.xml").delete()
        }
    }

    /**
     * A decrypt failure triggers reset, which clears every entry and deletes the key, and the
     * caller then gets null as though the value were absent.
     */
    suspend fun read(key: Preferences.Key<String>): String? {
        return mutex.withLock {
            migrateLegacyPrefsIfNeeded()
            val raw = dataStore.data.first()[key] ?: return@withLock null
            tryCrypto { crypto -> crypto.decrypt(raw) }
                .onFailure {
                    reset(it)
                }
                .getOrNull()
        }
    }

    /**
     * Removal makes no crypto call, so it cannot trigger reset.
     */
    suspend fun remove(key: Preferences.Key<String>) {
        mutex.withLock {
            migrateLegacyPrefsIfNeeded()
            dataStore.edit { data ->
                data -= key
            }
        }
    }

    suspend fun write(key: Preferences.Key<String>, value: String) {
        mutex.withLock {
            migrateLegacyPrefsIfNeeded()
            // After a first encrypt failure, all settings are reset and encryption is retried
            // once; if the retry also fails, the exception leaves write and nothing is stored.
            val encrypted = tryCrypto { crypto -> crypto.encrypt(value) }
                .getOrElse { error ->
                    reset(error)
                    crypto { crypto -> crypto.encrypt(value) }
                }
            dataStore.edit { data ->
                data += (key to encrypted)
            }
        }
    }

    suspend fun setPinCode(pin: String) {
        mutex.withLock {
            migrateLegacyPrefsIfNeeded()
            val hash = tryCrypto { crypto -> crypto.hashPin(pin) }
                .getOrElse { error ->
                    reset(error)
                    crypto { crypto -> crypto.hashPin(pin) }
                }
            // The hash is stored exactly as hashPin returns it, without encryption, which is why
            // verifyPinCode reads it raw instead of going through read.
            dataStore.edit { data ->
                data += (pinCodeHash to hash)
            }
        }
    }

    suspend fun verifyPinCode(pin: String): Boolean {
        return mutex.withLock {
            migrateLegacyPrefsIfNeeded()
            // No stored hash means no PIN was set, so verification returns false without calling
            // the keystore.
            val stored = dataStore.data.first()[pinCodeHash] ?: return@withLock false
            tryCrypto { crypto -> crypto.verifyPin(pin, stored) }
                .getOrElse { error ->
                    reset(error)
                    // A verifyPin failure wipes all settings and the key, and the attempt is then
                    // reported as a mismatch.
                    return@withLock false
                }
        }
    }

    /**
     * Every caller already holds the mutex, so reset must not lock it again, since Mutex is not
     * reentrant.
     */
    private suspend fun reset(error: Throwable) {
        Logger.log(error)
        // Clearing removes the flags and the PIN hash too, so after a reset isPinLockActive and
        // isBiometricLoginActive both return false.
        dataStore.edit { preferences ->
            preferences.clear()
        }
        crypto {
            it.deleteKey()
        }
    }

    /**
     * Every setting uses a string key, so flags and timestamps go through the same encrypt and
     * decrypt path as text, for example true is stored as an encrypted "true".
     */
    companion object {
        val pinLockActive = stringPreferencesKey("pin_lock_active")
        val biometricLoginActive = stringPreferencesKey("biometric_login_active")
        val pinCodeHash = stringPreferencesKey("pin_code_hash")
        val errorTimerEndTs = stringPreferencesKey("error_timer_end_ts")
    }
}
