/*
 * Keeps the most recently fetched KYC requirements in memory, so later verification steps can read
 * them back without another network request.
 */
package com.velrato.feature_verification.data

import com.velrato.feature_verification.domain.KycDataStore
import com.velrato.feature_verification.domain.VerificationNetworkService
import app.verification.model.ProofRequest

class KycDataStoreImpl : KycDataStore {

    /**
     * Null until the first save, and each save replaces the previous value.
     */
    private var requirements: VerificationNetworkService.KycRequirements? = null

    override fun saveRequirements(data: VerificationNetworkService.KycRequirements) {
        requirements = data
    }

    override fun getRequirements(): VerificationNetworkService.KycRequirements? {
        return requirements
    }

    /**
     * The Twilio proof request of the number being verified; null until the first save.
     */
    private var twilioProofRequest: ProofRequest.Twilio? = null

    override fun save(proofRequest: ProofRequest.Twilio) {
        twilioProofRequest = proofRequest
    }

    override fun getTwilioProofRequest(): ProofRequest.Twilio? = twilioProofRequest
}
