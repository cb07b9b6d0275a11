/*
 * Stores and returns the KYC requirements fetched through VerificationNetworkService, and reads
 * may yield null.
 */
package com.velrato.feature_verification.domain

interface KycDataStore {
    fun saveRequirements(requirements: VerificationNetworkService.KycRequirements)
    fun getRequirements(): VerificationNetworkService.KycRequirements?
}
