package app.repository2

import com.velrato.core.domain.entry.VerificationNumber
import qn.r_2

/**
 * Numbers are exposed both as a mutable list and as a flow of read-only lists.
 */
interface VerificationRepository {
    fun getVerificationNumbers(): MutableList<VerificationNumber>
    fun getNumbersFlow(): r_2<List<VerificationNumber>>
    suspend fun loadVerificationNumbers()
    fun clear()
}
