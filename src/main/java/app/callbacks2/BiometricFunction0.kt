/*
 * Handles no-argument callbacks chosen by kind. Kind 1 starts the biometric prompt for the
 * security unlock screen. It builds and checks the prompt info and gets the activity's
 * AuthPromptViewModel. It finds or creates the prompt fragment, optionally sets up a crypto
 * object, and then either launches device-credential confirmation or shows the prompt. Other kinds
 * run a click callback, toggle a limit value, send a sign-in event or create a DAO.
 */
package app.callbacks2

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.CombinedClickableNode
import app.compat.ColorResolver
import app.concurrent.MainHandlerExecutor
import app.hilt.ui.SecurityUnlockViewModelHolder
import app.names.QualifiedNames
import app.names.ViewModelResolver
import app.profile.ProfileNameDaoImpl
import app.state.ValueStateHolder
import biometric.AuthAvailability
import biometric.AuthPrompt
import biometric.AuthPromptFragment
import biometric.AuthPromptViewModel
import biometric.AuthenticatorChecks
import biometric.CryptoKeys
import biometric.FaceIrisSupport
import biometric.FingerprintSupport
import com.velrato.app.R
import com.velrato.app.db.AppDatabase_Impl
import com.velrato.feature_auth.presentation.signin.SignInEvent
import com.velrato.feature_auth.presentation.signin.SignInFragment
import com.velrato.feature_security.presentation.SecurityUnlockFragment
import com.velrato.feature_security.presentation.unlock.SecurityUnlockViewModel
import security.BiometricAuthCallback
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

class BiometricFunction0(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // When the node holds no callback, nothing runs, but the result is still true.
            0 -> { (target as CombinedClickableNode).X?.invoke(); return true }
            1 ->

                {
                    val fragment = target as SecurityUnlockFragment
                    val value = fragment.viewModel.value as SecurityUnlockViewModel
                    val activity = fragment.requireActivity()
                    // Results reach the unlock view model through this holder, which
                    // BiometricAuthCallback wraps below.
                    val listener = SecurityUnlockViewModelHolder(value)
                    val title = activity.getString(R.string.biometric_security_title)
                    val subtitle = activity.getString(R.string.biometric_security_subtitle)
                    val negativeText = activity.getString(R.string.biometric_security_description)
                    val builder = AuthPrompt.Info.Builder()
                    // The subtitle slot stays empty. The subtitle resource is shown as the
                    // description, and the description resource becomes the negative button text.
                    builder.subtitle = null
                    builder.title = title
                    builder.description = subtitle
                    // 255 is the value that the table below names BIOMETRIC_WEAK.
                    builder.allowedAuthenticators = 255
                    builder.negativeButtonText = negativeText
                    // The checks run in this order: title, then authenticator combination, then
                    // negative text. The first one that fails throws IllegalArgumentException.
                    if (TextUtils.isEmpty(builder.title)) throw IllegalArgumentException("Title must be set and non-empty.")
                    val authenticators = builder.allowedAuthenticators
                    if (!AuthenticatorChecks.isSupportedCombination(authenticators)) {
                        // A known value gets a readable name in the error. Any other value is
                        // printed as its number.
                        val authenticatorsToString = when (authenticators) {
                            15 -> "BIOMETRIC_STRONG"; 255 -> "BIOMETRIC_WEAK"; 32768 -> "DEVICE_CREDENTIAL"
                            32783 -> "BIOMETRIC_STRONG | DEVICE_CREDENTIAL"; 33023 -> "BIOMETRIC_WEAK | DEVICE_CREDENTIAL"; else -> authenticators.toString()
                        }
                        throw IllegalArgumentException("Authenticator combination is unsupported on API ${Build.VERSION.SDK_INT}: $authenticatorsToString")
                    }
                    // Zero authenticators is treated as not allowing device credential.
                    val credentialAllowed = if (authenticators != 0) AuthenticatorChecks.isDeviceCredentialAllowed(authenticators) else false
                    // Negative text must be present exactly when device credential is not allowed.
                    // Both being set, or both missing, throws.
                    if (TextUtils.isEmpty(builder.negativeButtonText) && !credentialAllowed) {
                        throw IllegalArgumentException("Negative text must be set and non-empty.")
                    } else if (!TextUtils.isEmpty(builder.negativeButtonText) && credentialAllowed) {
                        throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
                    }
                    val allowedAuthenticators = builder.allowedAuthenticators
                    val info = AuthPrompt.Info(builder.title, builder.subtitle, builder.description, builder.negativeButtonText, allowedAuthenticators)
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 on, the executor comes from ColorResolver.Api28. Below API 28,
                    // callbacks are posted through a Handler on the activity's main looper.
                    val executor: Executor? = if (sdk >= 28) ColorResolver.Api28.mainExecutor(activity) else MainHandlerExecutor(Handler(activity.mainLooper))
                    val callback = BiometricAuthCallback(listener)
                    // Only the API 28 branch can produce null here.
                    if (executor == null) {
                        throw IllegalArgumentException("Executor must not be null.")
                    }
                    val supportFragmentManager = activity.supportFragmentManager
                    val viewModelStore = activity.viewModelStore
                    val factory = activity.defaultViewModelProviderFactory
                    val extras = activity.defaultViewModelCreationExtras
                    val resolver = ViewModelResolver(viewModelStore, factory, extras)
                    val kClass = AuthPromptViewModel::class
                    val canonicalName = QualifiedNames.qualifiedNameOf(kClass)
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // The lookup key follows ViewModelProvider's default-key format, so it returns
                    // the same activity-scoped instance that a default-key lookup of this class
                    // returns.
                    val promptViewModel = resolver.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as AuthPromptViewModel
                    // The executor and callback are stored on the view model before the
                    // fragment-manager checks. They stay set even when the method returns early
                    // below.
                    promptViewModel.executor = executor
                    promptViewModel.clientCallback = callback
                    if (supportFragmentManager == null) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null."); return Unit
                    }
                    // A fragment cannot be added once the activity state has been saved. In that
                    // case the method logs and returns without showing any prompt.
                    if (supportFragmentManager.isStateSaved) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState()."); return Unit
                    }
                    // An existing prompt fragment under this tag is reused, so repeated calls
                    // don't create a second one.
                    var biometricFragment = supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as AuthPromptFragment?
                    if (biometricFragment == null) {
                        biometricFragment = AuthPromptFragment()
                        val bundle = Bundle()
                        // A newly made fragment gets host_activity set to true in its arguments
                        // before it is attached under the same tag.
                        bundle.putBoolean("host_activity", true)
                        biometricFragment.a0(bundle)
                        androidx.fragment.app.a_2(supportFragmentManager).apply {
                            h(0, biometricFragment, "androidx.biometric.BiometricFragment", 1)
                            f(true, true)
                        }
                        supportFragmentManager.A(true)
                        supportFragmentManager.H()
                    }
                    val vm = biometricFragment.viewModel
                    vm.promptInfo = info
                    // Zero is treated as 255. A crypto object is only prepared below API 30, and
                    // only when the set is exactly 15, which the table names BIOMETRIC_STRONG. In
                    // every other case the crypto object is cleared.
                    if (sdk < 30 && (if (allowedAuthenticators != 0) allowedAuthenticators else 255) == 15) {
                        var cryptoObject: AuthPrompt.Crypto? = null
                        try {
                            // An AES/CBC/PKCS7 key named androidxBiometric is generated in
                            // AndroidKeyStore. A cipher initialised with it is wrapped as the
                            // prompt's crypto object.
                            val keyStore = KeyStore.getInstance("AndroidKeyStore")
                            keyStore.load(null)
                            val st = 3
                            val specBuilder = CryptoKeys.Api23.specBuilder("androidxBiometric", st)
                            CryptoKeys.Api23.setBlockModeCbc(specBuilder)
                            CryptoKeys.Api23.setPaddingPkcs7(specBuilder)
                            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                            CryptoKeys.Api23.initKeyGenerator(keyGenerator, CryptoKeys.Api23.buildSpec(specBuilder))
                            keyGenerator.generateKey()
                            val secretKey = keyStore.getKey("androidxBiometric", null) as SecretKey?
                            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                            cipher.init(1, secretKey)
                            cryptoObject = AuthPrompt.Crypto(cipher)
                        } catch (error: Exception) {
                            // The listed key and crypto failures are logged and leave the crypto
                            // object null, so the prompt still runs without it. Any other
                            // exception propagates.
                            when (error) {
                                is NoSuchPaddingException, is NoSuchAlgorithmException, is CertificateException,
                                is KeyStoreException, is InvalidKeyException, is InvalidAlgorithmParameterException,
                                is UnrecoverableKeyException, is IOException, is NoSuchProviderException ->
                                    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", error)
                                else -> throw error
                            }
                        }
                        vm.cryptoObject = cryptoObject
                    } else {
                        vm.cryptoObject = null
                    }
                    // A fragment that manages the device-credential button gets the
                    // password-confirmation text as its negative button. Otherwise any earlier
                    // override is cleared.
                    if (biometricFragment.isManagingDeviceCredentialButton()) biometricFragment.viewModel.negativeButtonTextOverride = biometricFragment.r(R.string.confirm_device_credential_password) else biometricFragment.viewModel.negativeButtonTextOverride = null
                    val context = biometricFragment.n()
                    // On API 29 only, the code checks fingerprint, then face, then iris. If none
                    // is present, it goes straight to device-credential confirmation and returns
                    // without showing the biometric prompt.
                    if (sdk == 29) {
                        val fingerprintArgs = biometricFragment.f
                        val fingerprintContext = biometricFragment.n()
                        // A flag stored in the fragment arguments takes precedence. The
                        // package-manager check is only the default used when the flag is absent.
                        if (!fingerprintArgs.getBoolean("has_fingerprint",
                                fingerprintContext != null && fingerprintContext.packageManager != null
                                    && FingerprintSupport.hasFingerprint(fingerprintContext.packageManager))) {
                            val faceArgs = biometricFragment.f
                            val faceContext = biometricFragment.n()
                            if (!faceArgs.getBoolean("has_face",
                                    sdk >= 29 && faceContext != null && faceContext.packageManager != null
                                        && FaceIrisSupport.hasFace(faceContext.packageManager))) {
                                val irisArgs = biometricFragment.f
                                val irisContext = biometricFragment.n()
                                if (!irisArgs.getBoolean("has_iris",
                                        sdk >= 29 && irisContext != null && irisContext.packageManager != null
                                            && FaceIrisSupport.hasIris(irisContext.packageManager))) {
                                    biometricFragment.viewModel.isAwaitingResult = true
                                    biometricFragment.launchConfirmCredential()
                                    return Unit
                                }
                            }
                        }
                    }
                    // A non-zero result from canAuthenticate means biometric auth is not
                    // available. In that case a fragment that manages the credential button falls
                    // back to confirming the device credential.
                    if (biometricFragment.isManagingDeviceCredentialButton() && AuthAvailability.from(context).canAuthenticate() != 0) {
                        biometricFragment.viewModel.isAwaitingResult = true
                        biometricFragment.launchConfirmCredential()
                    } else {
                        // When the view model asks to delay, the prompt is posted to show after
                        // 600 ms. Otherwise it is shown at once.
                        if (biometricFragment.viewModel.isDelayingPrompt) biometricFragment.handler.postDelayed(AuthPromptFragment.ShowPromptRunnable(biometricFragment), 600L) else biometricFragment.showPrompt()
                    }
                    return Unit
                }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val limitState = target as ValueStateHolder<String?>
                // Toggles between "unlimited" and null. Null or any other string becomes
                // "unlimited", and "unlimited" becomes null.
                limitState.value = if (limitState.value == "unlimited") null else "unlimited" ; return Unit }
            // Sends the OnBinanceClick event to the sign-in view model and returns Unit.
            3 -> { (target as SignInFragment).viewModel.onEvent(
                SignInEvent.OnBinanceClick); return Unit }
            else -> return ProfileNameDaoImpl(target as AppDatabase_Impl)
        }
    }
}
