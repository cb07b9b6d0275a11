/*
 * Acts as a one-argument function switched by `$capacity`, and it casts `this$0` to a different
 * type in each branch. Case 0 reads settings from the encrypted "secure_prefs" file and returns a
 * map of SecurityDataStore keys to values that pass through the CryptoScope. Cases 1 and other
 * values copy a UI state using a field from an action or event. Case 2 renders one map entry as
 * key=value text.
 */
package app.secure

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.dataplan.DataPlanAction
import app.dataplan.DataPlanUiState
import app.numbers.NumberUiState
import app.security.CryptoScope
import com.velrato.core.data.local.datastore.SecurityDataStore
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent

class ProtectedPrefsLambda(
    val `this$0`: Any,
    val `$capacity`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? = when (this.`$capacity`) {
        0 -> {
            val `this$securedStore1` = `this$0` as SecurityDataStore
            val `this$tryCrypto` = p0 as CryptoScope
            val appScope = `this$securedStore1`.appScope

            // AES-256 GCM master key kept in the Android keystore
            val masterKey = MasterKey.Builder(appScope)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // Opens or creates "secure_prefs" under masterKey, with keys encrypted by AES-256-SIV
            // and values by AES-256-GCM.
            val encryptedSharedPreferences = EncryptedSharedPreferences.create(
                appScope,
                "secure_prefs",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )

            buildMap {
                // Both flags default to false when missing and are stored as encrypted "true" or
                // "false" text.
                put(SecurityDataStore.pinLockActiveKey, `this$tryCrypto`.encrypt(encryptedSharedPreferences.getBoolean("PREF_PIN_LOCK_IS_ACTIVE", false).toString()))
                put(SecurityDataStore.biometricLoginActiveKey, `this$tryCrypto`.encrypt(encryptedSharedPreferences.getBoolean("PREF_BIOMETRIC_LOGIN_IS_ACTIVE", false).toString()))

                // A missing or empty PIN code adds no pinCodeKey entry, and a present one is
                // stored hashed rather than encrypted.
                val secureString =
                    encryptedSharedPreferences.getString("PREF_PIN_CODE", null)
                        ?.takeIf { it.isNotEmpty() }

                secureString?.let {
                    put(SecurityDataStore.pinCodeKey, `this$tryCrypto`.hash(it))
                }

                // -1 marks an unset timer and adds no entry; for example, 1700 is kept as
                // encrypted "1700".
                val pinTimer =
                    encryptedSharedPreferences.getLong("PREF_PIN_CODE_ERROR_TIMER_END_TIMESTAMP", -1L)
                        .takeIf { it != -1L }

                pinTimer?.let {
                    put(SecurityDataStore.pinErrorTimerEndKey, `this$tryCrypto`.encrypt(it.toString()))
                }
            }
        }

        1 -> {
            val `this$reduce` = `this$0` as DataPlanAction.OnSearchQueryChange
            val it = p0 as DataPlanUiState

            it.copy(
                searchQuery = `this$reduce`.query
            )
        }

        2 -> {
            val sb = StringBuilder()
            val entry = p0 as Map.Entry<*, *>
            // The identity checks print "(this Map)" where an entry refers to `this$0` itself, so
            // a map that contains itself does not recurse endlessly.
            sb.append(if ((entry.key === `this$0`)) "(this Map)" else entry.key)
            sb.append('=')
            sb.append(if ((entry.value === `this$0`)) "(this Map)" else entry.value)
            sb.toString()
        }

        else -> {
            val `this$reduce` = `this$0` as NumberListEvent.OnVerificationDraftClick
            val it = p0 as NumberUiState

            it.copy(
                verificationDraft = `this$reduce`.filter
            )
        }
    }
}
