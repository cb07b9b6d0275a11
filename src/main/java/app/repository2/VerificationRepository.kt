/*
 * Verification numbers exposed both as a StateFlow and as a plain list, with a suspending fetch
 * answering Result2, and clear.
 */
package app.repository2

import app.model3.Result2
import com.velrato.core.domain.entry.VerificationNumber
import kotlinx.coroutines.flow.StateFlow

interface VerificationRepository {
    val numbersFlow: StateFlow<List<VerificationNumber>>
    val verificationNumbers: List<VerificationNumber>
    suspend fun fetchVerificationNumbers(): Result2<List<VerificationNumber>>
    fun clear()
}
