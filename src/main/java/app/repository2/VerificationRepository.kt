package app.repository2

import com.velrato.core.domain.entry.VerificationNumber
import kotlinx.coroutines.flow.StateFlow

/**
 * Numbers are exposed both as a mutable list and as a flow of read-only lists.
 */
interface VerificationRepository {
    fun getVerificationNumbers(): MutableList<VerificationNumber>
    fun getNumbersFlow(): StateFlow<List<VerificationNumber>>
    suspend fun loadVerificationNumbers()
    fun clear()
}
