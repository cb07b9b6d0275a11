/*
 * Turns the SDK's one-time key generation into a coroutine result and keeps identityStore in step
 * with it. A new key is stored and returned, and a failure clears the stored key and resumes with
 * a RuntimeException.
 */
package app.telephony.repository

import timber.log.Timber
import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexCallManager
import com.melbevex.android.sdk.core.GenerateOneTimeKeyCallback
import com.melbevex.android.sdk.core.LoginError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class OneTimeKeyCallback(
    private val callManager: MelbevexCallManager,
    private val continuation: CancellableContinuation<String>
) : GenerateOneTimeKeyCallback {

    override fun onFailure(error: LoginError) {
        Timber.e("GenerateKey failed – $error")
        // Clearing the key makes IdentityTokenProvider return null for Melbevex until a new key
        // arrives.
        callManager.identityStore.text = null
        if (continuation.isActive) continuation.resumeWithException(RuntimeException("otk: $error"))
    }

    override fun onSuccess(key: String) {
        Timber.v("GenerateKey success")
        callManager.identityStore.text = key
        if (continuation.isActive) continuation.resume(key)
    }
}
