/*
 * Requests a verification number from the order repository and narrows a successful result to a
 * Meldarex proof request. Any other success payload becomes a failure.
 */
package com.velrato.second_phone_verification.meldarex.domain.usecases

import app.model3.Result2
import app.model3.filterOutcome
import app.usecase.UseCase
import app.verification.model.ProofRequest
import app.repository2.OrderRepository
import com.velrato.core.domain.entry.VerificationNumber

internal class FetchMeldarexKycRequirementsUseCase(
    private val repository: OrderRepository
) : UseCase<VerificationNumber, Result2<ProofRequest.MeldarexProofRequest>> {
    override suspend fun invoke(input: VerificationNumber): Result2<ProofRequest.MeldarexProofRequest> {
        val result = repository.requestNumber(input.number, input.type, input.provider)
        // A non-null value from filterOutcome is returned unchanged. The cast below relies on null
        // meaning the result is a Success.
        result.filterOutcome()?.let { return it }
        return ((result as Result2.Success<*>).value as? ProofRequest.MeldarexProofRequest)?.let {
            Result2.Success(it)
        } ?: Result2.Failure("Error provider type")
    }
}
