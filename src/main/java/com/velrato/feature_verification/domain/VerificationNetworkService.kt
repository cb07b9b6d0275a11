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
        val proofs: ArrayList<ProofInfo>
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

    suspend fun fetchKycRequirements(phoneNumber: String, numberType: NumberType): KycRequirements
    suspend fun initiateKycVerify(
        street1: String,
        street2: String,
        departmentNames: List<String>
    )
    suspend fun uploadDocument(request: DocumentUploadRequest)
    suspend fun submitPersonalDetails(
        firstName: String,
        lastName: String,
        streetAddress: String,
        streetAddress2: String,
        city: String,
        state: String,
        postalCode: String,
        replace: Boolean
    )
    suspend fun submitKycDetails(
        firstName: String,
        lastName: String,
        details: Map<String, String>
    )
}
