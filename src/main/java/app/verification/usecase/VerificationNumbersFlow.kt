/*
 * Hands out the repository's numbersFlow StateFlow as it is; unlike PendingVerificationNumbers, it
 * applies no APPROVED filter and no five-item cap.
 */
package app.verification.usecase

import app.repository2.VerificationRepository
import app.usecase.UseCase2
import com.velrato.core.domain.entry.VerificationNumber
import kotlinx.coroutines.flow.StateFlow

class VerificationNumbersFlow(
    private val verificationNumbersRepository: VerificationRepository
) : UseCase2<Unit, StateFlow<List<VerificationNumber>>> {
    override fun execute(param: Unit): StateFlow<List<VerificationNumber>> {
        return verificationNumbersRepository.numbersFlow
    }
}
