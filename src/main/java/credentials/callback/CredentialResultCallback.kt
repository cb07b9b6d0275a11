/*
 * Turns a callback-style credential request into a coroutine result. A result resumes the waiting
 * continuation with its value, and a GetCredentialException resumes it by throwing that exception.
 */
package credentials.callback

import androidx.credentials.exceptions.GetCredentialException
import h2.G_2
import h2.j_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Callback for Credential Manager getCredential request.
 */
internal class CredentialResultCallback(
    private val continuation: CancellableContinuation<G_2>
) : j_2<G_2, GetCredentialException> {

    override fun onResult(result: G_2) {
        // The isActive check makes a callback that arrives after cancellation or after an earlier
        // resume do nothing.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun a(exception: GetCredentialException) {
        if (continuation.isActive) {
            continuation.resumeWithException(exception)
        }
    }
}
