/*
 * Bridges the SDK's connection callback to a suspended coroutine. On failure it resumes with a
 * RuntimeException. On success it first installs the call manager's connection helper as the
 * session listener and then resumes with Unit.
 */
package app.telephony.repository

import timber.log.Timber
import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexCallManager
import com.melbevex.android.sdk.core.Client
import com.melbevex.android.sdk.core.ConnectionCallback
import com.melbevex.android.sdk.core.ConnectionError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class LoginConnectionCallback(
    private val callManager: MelbevexCallManager,
    private val continuation: CancellableContinuation<Unit>
) : ConnectionCallback {

    override fun onFailure(error: ConnectionError) {
        Timber.e("Connection failed – $error")
        // The isActive check skips resuming a continuation that was cancelled or has already been
        // resumed.
        if (continuation.isActive) continuation.resumeWithException(RuntimeException("connect: $error"))
    }

    override fun onSuccess() {
        Timber.d("Connection succeeded")
        Client.setClientSessionListener(callManager.connectionHelper)
        if (continuation.isActive) continuation.resume(Unit)
    }
}
