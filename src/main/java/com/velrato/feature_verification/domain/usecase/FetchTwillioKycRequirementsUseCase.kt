/*
 * Requests a verification number from the order repository. When the successful response carries a
 * Twilio proof request, it is saved to the KYC data store and the result is success with Unit.
 */
package com.velrato.feature_verification.domain.usecase

import com.velrato.feature_verification.domain.KycDataStore
import app.model3.Result2
import app.model3.filterOutcome
import app.repository2.OrderRepository
import app.usecase.UseCase
import app.verification.model.ProofRequest
import com.velrato.core.domain.entry.VerificationNumber

class FetchTwillioKycRequirementsUseCase(
    private val repository: OrderRepository,
    private val kycDataStore: KycDataStore,
) : UseCase<VerificationNumber, Result2<Unit>> {
    override suspend fun invoke(data: VerificationNumber): Result2<Unit> {
        val result = repository.requestNumber(data.countryCode, data.numberType, data.provider)
        // A failed request is passed on unchanged
        result.filterOutcome()?.let { return it }
        // A success whose data is null or a different proof request type becomes a failure and is
        // never saved.
        val proofRequest = (result as Result2.Success<*>).data as? ProofRequest.Twilio
            ?: return Result2.Failure("Error provider type")

        kycDataStore.save(proofRequest)

        return Result2.Success(Unit)
    }
}
