package app.verification.usecase

import app.repository2.VerificationRepository
import app.usecase.UseCase2
import com.velrato.core.domain.entry.VerificationNumber
import qn.y_2

class VerificationNumbersFlow(
    private val verificationNumbersRepository: VerificationRepository
) : UseCase2<Unit, y_2<List<VerificationNumber>>> {
    override fun execute(param: Unit): y_2<List<VerificationNumber>> {
        // Streams every number, approved ones included; the five-item cap applies only to the
        // pending list.
        return verificationNumbersRepository.getNumbersFlow()
    }
}
