package security

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * Whether the device can authenticate with a biometric right now (a sensor is present and
 * something is enrolled), at the weak class the app's prompts allow.
 */
class BiometricChecker(private val context: Context) {
    fun isAvailable(): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS
}
