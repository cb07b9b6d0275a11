/*
 * Turns strings into Base64 text in two ways: reversible AES-GCM encryption and a keyed
 * HMAC-SHA256 digest. Each uses its own key in the Android keystore, looked up by a fixed alias
 * and generated on first use, so later calls reuse the same key.
 */
package app.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey

private const val TRANSFORMATION = "AES/GCM/NoPadding"
private const val ANDROID_KEYSTORE = "AndroidKeyStore"
private const val ENCRYPTION_KEY_ALIAS = "security_settings_encryption_key"
private const val HASH_KEY_ALIAS = "security_settings_hash_key"
private const val MAC_ALGORITHM = "HmacSHA256"

fun encrypt(value: String): String {
    val cipher = Cipher.getInstance(TRANSFORMATION)
    // No IV is passed, so the cipher picks a fresh random one on each call, and the same input
    // encrypts to different output every time.
    cipher.init(Cipher.ENCRYPT_MODE, getOrCreateEncryptionKey())
    val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))

    // The IV is stored in front of the ciphertext.
    val result = cipher.iv + encrypted
    return Base64.encodeToString(result, Base64.NO_WRAP)
}

fun getOrCreateEncryptionKey(): SecretKey {
    val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
    // getKey gives null when the alias is absent, and the safe cast also gives null for a
    // non-secret entry, so both cases fall through to generating a key.
    val existing = keyStore.getKey(ENCRYPTION_KEY_ALIAS, null) as? SecretKey
    if (existing != null) return existing

    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
    val spec = KeyGenParameterSpec.Builder(
        ENCRYPTION_KEY_ALIAS,
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    )
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setKeySize(256)
        .build()

    // The spec limits the key to GCM without padding, which matches TRANSFORMATION; generateKey
    // stores the key under the alias.
    keyGenerator.init(spec)
    return keyGenerator.generateKey()
}

fun hash(value: String): String {
    val mac = Mac.getInstance(MAC_ALGORITHM)
    val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
    // This is the same lookup-or-create step as for the encryption key, but this key only allows
    // signing, which is what Mac needs.
    val key = keyStore.getKey(HASH_KEY_ALIAS, null) as? SecretKey ?: run {
        val hashKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, ANDROID_KEYSTORE)
        hashKeyGenerator.init(
            KeyGenParameterSpec.Builder(HASH_KEY_ALIAS, KeyProperties.PURPOSE_SIGN)
                .build()
        )
        hashKeyGenerator.generateKey()
    }

    mac.init(key)
    // Equal inputs give equal output while the key stays in the keystore, so results can be
    // compared without keeping the original value.
    return Base64.encodeToString(mac.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
}
