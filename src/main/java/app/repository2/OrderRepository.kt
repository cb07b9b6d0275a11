package app.repository2

import app.model3.ProviderType
import app.model3.Result2
import app.verification.model.KycDocumentUploadEntry
import app.verification.model.KycRequirement
import app.verification.model.ProofRequest
import com.velrato.core.domain.entry.NumberType

/**
 * KYC verification of a number (KycVerificationRepositoryImpl): requirements, end user, address and documents; the
 * create calls give the sids the provider assigned (end user, address, supporting documents).
 */
interface OrderRepository {
    suspend fun submitMeldarexKyc(numberId: String, requirements: ArrayList<KycRequirement>): Result2<Unit>

    suspend fun initiateKycVerify(numberId: String, pageToken: String, pageSize: List<String>): Result2<Unit>

    suspend fun createEndUser(numberId: String, type: String, requirements: LinkedHashMap<String, String>): Result2<String>

    /** The proof request (requirements) for verifying the number with the provider. */
    suspend fun requestNumber(numberId: String, type: NumberType, providerType: ProviderType): Result2<ProofRequest>

    suspend fun createAddress(
        customerProfileBundleSid: String,
        businessSid: String,
        addressSid: String,
        contactSid: String,
        supportingDocumentSid: String,
        email: String,
        firstName: String,
        lastName: Boolean
    ): Result2<String>

    suspend fun createSupportingDocuments(request: KycDocumentUploadEntry): Result2<List<String>>
}
