package app.security

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import android.util.Base64
import java.io.File
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * The security settings' cipher for core SecurityDataStore: values are encrypted with the
 * keystore key of SettingsCryptoKt (IV in front of the ciphertext, Base64), and the settings kept
 * by older versions in the encrypted "secure_prefs" file are handed over once.
 */
class SettingsCrypto {

    fun encrypt(value: String): String = app.security.encrypt(value)

    fun decrypt(value: String): String {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // encrypt stores the cipher's 12-byte GCM IV in front of the ciphertext.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateEncryptionKey(), GCMParameterSpec(128, bytes, 0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }

    /** Drops the encryption key; the next encrypt creates a new one. */
    fun resetKey() {
        KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }.deleteEntry(ENCRYPTION_KEY_ALIAS)
    }

    /**
     * The settings of the old "secure_prefs" file under the data store's key names, encrypted
     * with this cipher; null when there is no such file.
     */
    fun readLegacyValues(context: Context): Map<String, String>? {
        if (!File(context.dataDir, "shared_prefs/$LEGACY_PREFS.xml").exists()) return null
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        val prefs = EncryptedSharedPreferences.create(
            context,
            LEGACY_PREFS,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
        return buildMap {
            put("biometric_login_active", encrypt(prefs.getBoolean("PREF_BIOMETRIC_LOGIN_IS_ACTIVE", false).toString()))
            // A PIN counts only while the old PIN lock was on.
            prefs.getString("PREF_PIN_CODE", null)
                ?.takeIf { it.isNotEmpty() && prefs.getBoolean("PREF_PIN_LOCK_IS_ACTIVE", false) }
                ?.let { put("pin_code", encrypt(it)) }
            prefs.getLong("PREF_PIN_CODE_ERROR_TIMER_END_TIMESTAMP", -1L)
                .takeIf { it != -1L }
                ?.let { put("error_timer_end_ts", encrypt(it.toString())) }
        }
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val ENCRYPTION_KEY_ALIAS = "security_settings_encryption_key"
        const val IV_SIZE = 12
        const val LEGACY_PREFS = "secure_prefs"
    }
}
