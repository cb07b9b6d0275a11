/*
 * Stores and returns the KYC requirements fetched through VerificationNetworkService, and reads
 * may yield null, and the Twilio proof request that the verification steps read.
 */
package com.velrato.feature_verification.domain

import app.verification.model.ProofRequest

interface KycDataStore {
    fun saveRequirements(requirements: VerificationNetworkService.KycRequirements)
    fun getRequirements(): VerificationNetworkService.KycRequirements?
    fun save(proofRequest: ProofRequest.Twilio)
    fun getTwilioProofRequest(): ProofRequest.Twilio?
}
