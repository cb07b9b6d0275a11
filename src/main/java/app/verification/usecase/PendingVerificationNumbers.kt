/*
 * Reads the repository's verification numbers, drops those with status APPROVED, and keeps at most
 * the first five in repository order; for example, eight non-approved numbers yield five.
 */
package app.verification.usecase

import app.repository2.VerificationRepository
import app.usecase.UseCase2
import com.velrato.core.domain.entry.VerificationNumber

class PendingVerificationNumbers(
    private val verificationNumbersRepository: VerificationRepository
) : UseCase2<Unit, List<VerificationNumber>> {
    override fun execute(param: Unit): List<VerificationNumber> {
        return verificationNumbersRepository.verificationNumbers.filter { number ->
            number.status != VerificationNumber.VerificationStatus.APPROVED
        }.take(5)
    }
}
