/*
 * Declares the network side of KYC verification, covering requirements lookup, starting
 * verification, document upload and detail submission, along with the data types they exchange.
 * The use cases shown call it on the IO dispatcher and turn any exception it throws into a failed
 * OperationResult.
 */
package com.velrato.feature_verification.domain

import com.velrato.rep.numbers.domain.NumberType
import java.io.File

interface VerificationNetworkService {

    data class KycRequirements(
        val userRequirement: UserRequirement,
        val proofs: List<ProofInfo>
    )

    /**
     * The attributes are held in a LinkedHashMap, so they keep their insertion order.
     */
    data class SupportingDocument(
        val documentType: String,
        val attachment: File,
        val attributes: LinkedHashMap<String, String>
    )

    data class DocumentUploadRequest(
        val countryCode: String,
        val addressSid: String,
        val supportingDocuments: ArrayList<SupportingDocument>
    )

    suspend fun fetchKycRequirements(countryCode: String, type: NumberType): KycRequirements
    suspend fun initiateKycVerify(endUserSid: String, type: String, documents: List<String>)
    suspend fun uploadDocument(request: DocumentUploadRequest): List<String>
    suspend fun submitPersonalDetails(endUserSid: String, addressType: String, countryCode: String, city: String, street: String, building: String, apartment: String, isPrimary: Boolean): String
    suspend fun submitKycDetails(firstName: String, lastName: String, typeAttributes: Map<String, String>): String
}
