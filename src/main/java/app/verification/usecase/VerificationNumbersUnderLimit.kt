/*
 * True when PendingVerificationNumbers yields fewer than five; since that list is capped at five,
 * seven pending numbers give false.
 */
package app.verification.usecase

import app.usecase.UseCase2

class VerificationNumbersUnderLimit(
    private val verificationNumbersUseCase: PendingVerificationNumbers
) : UseCase2<Unit, Boolean> {
    override fun execute(param: Unit): Boolean {
        return verificationNumbersUseCase.execute(Unit).size < 5
    }
}
