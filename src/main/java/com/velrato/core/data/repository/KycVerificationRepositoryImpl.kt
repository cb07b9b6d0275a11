/*
 * Adapts domain KYC models to a remote API and converts each ApiResult into an AuthResult through
 * the shared mapResult extension. Submission methods copy domain requirement and document entries
 * into DTOs before a single remote call. Simple calls forward their arguments unchanged.
 * requestNumber picks a provider-specific fetch. Each fetch returns early on any non-success
 * result, then builds a ProofRequest from the response list or returns a Failure when that list
 * cannot be mapped.
 */
package com.velrato.core.data.repository

import com.velrato.core.domain.entry.NumberType
import com.velrato.core.domain.entry.kyc.MeldarexRequirementTypeEntry
import com.velrato.core_network.data.entity.ApiResult
import app.dto.KycDocumentUploadDto
import app.dto.KycSupportingDocumentDto
import app.dto.Requirement
import app.model3.Result2 as AuthResult
import app.model3.ProviderType
import app.model3.filterOutcome
import app.data.remote.RemoteApi
import app.repository2.OrderRepository
import app.verification.model.AcceptedDocumentEntry
import app.verification.model.DetailedFieldEntry
import app.verification.model.KycDocumentUploadEntry
import app.verification.model.KycRequirement
import app.verification.model.ProofInfoEntry
import app.verification.model.ProofRequest
import app.verification.model.MeldarexKycRequirementEntry
import app.verification.model.UserRequirementEntry
import java.util.Locale

/**
 * The class holds no state beyond remoteDataSource, so calls are independent and can run in any
 * order.
 */
class KycVerificationRepositoryImpl(
    private val remoteDataSource: RemoteApi
) : OrderRepository {
    
    override suspend fun submitMeldarexKyc(
        numberId: String,
        requirements: ArrayList<KycRequirement>
    ): AuthResult<Unit> {
        // Each subtype is copied field by field into the matching Requirement DTO, keeping order
        // and count. The when has no else branch, so a new KycRequirement subtype will not compile
        // until it is mapped here.
        val mappedRequirements = requirements.map { requirement ->
            when (requirement) {
                is KycRequirement.TextualRequirement -> Requirement.Textual(
                    requirementId = requirement.requirementId,
                    value = requirement.value
                )

                is KycRequirement.AddressRequirement -> Requirement.Address(
                    requirementId = requirement.requirementId,
                    firstName = requirement.firstName,
                    lastName = requirement.lastName,
                    streetAddress = requirement.streetAddress,
                    locality = requirement.locality,
                    postalCode = requirement.postalCode,
                    countryCode = requirement.countryCode,
                )

                is KycRequirement.DocumentRequirement -> Requirement.Document(
                    requirementId = requirement.requirementId,
                    file = requirement.file,
                    mimeType = requirement.mimeType,
                    filename = requirement.filename,
                )
            }
        }
        // map yields a List, so it is copied into an ArrayList for uploadFiles.
        return remoteDataSource.uploadFiles(numberId, ArrayList(mappedRequirements)).mapResult()
    }

    override suspend fun initiateKycVerify(
        numberId: String,
        pageToken: String,
        pageSize: List<String>
    ): AuthResult<Unit> {
        // Arguments are forwarded as they are, and only the result type is converted.
        return remoteDataSource.submitItems(numberId, pageToken, pageSize).mapResult()
    }

    override suspend fun createEndUser(
        numberId: String,
        type: String,
        requirements: LinkedHashMap<String, String>
    ): AuthResult<String> {
        return remoteDataSource.requestToken(numberId, type, requirements).mapResult()
    }

    override suspend fun requestNumber(
        numberId: String,
        type: NumberType,
        providerType: ProviderType
    ): AuthResult<ProofRequest> {
        // Only Twilio and Meldarex reach the network. Any other provider returns a Failure without
        // a remote call.
        return when (providerType) {
            ProviderType.Twilio -> fetchTwilioRequirements(numberId, type)

            ProviderType.Meldarex -> fetchMeldarexRequirements(numberId, type)
            else -> AuthResult.Failure("Error provider type")
        }
    }

    override suspend fun createAddress(
        customerProfileBundleSid: String,
        businessSid: String,
        addressSid: String,
        contactSid: String,
        supportingDocumentSid: String,
        email: String,
        firstName: String,
        lastName: Boolean
    ): AuthResult<String> {
        return remoteDataSource.register(
            customerProfileBundleSid,
            businessSid,
            addressSid,
            contactSid,
            supportingDocumentSid,
            email,
            firstName,
            lastName
        ).mapResult()
    }

    override suspend fun createSupportingDocuments(request: KycDocumentUploadEntry): AuthResult<List<String>> {
        // Supporting documents keep their input order in the DTO list.
        val supportingDocs = request.supportingDocuments.map { doc ->
            KycSupportingDocumentDto(
                documentType = doc.documentType,
                attachment = doc.attachment,
                attributes = doc.attributes
            )
        }

        val documentRequest = KycDocumentUploadDto(
            countryCode = request.countryCode,
            addressSid = request.addressSid,
            supportingDocuments = ArrayList(supportingDocs)
        )

        // The remote result is returned as a list of strings, and an error arrives as Failure or
        // NetworkFailure through mapResult.
        return remoteDataSource.searchItems(documentRequest).mapResult()
    }

    private suspend fun fetchMeldarexRequirements(numberId: String, type: NumberType): AuthResult<ProofRequest> {
        val result = remoteDataSource.fetchList(numberId, type.serverName).mapResult()
        // Any non-success outcome is passed through unchanged
        result.filterOutcome()?.let { return it }
        // The cast depends on the early return above having already handled every non-Success
        // result.
        val response = (result as AuthResult.Success).value

        // Matching on the type string ignores case, so "Address" and "ADDRESS" both become
        // ADDRESS.
        val requirements = response.map { dto ->
            val requirementType = when (dto.type.lowercase()) {
                "textual" -> MeldarexRequirementTypeEntry.TEXTUAL
                "address" -> MeldarexRequirementTypeEntry.ADDRESS
                "document" -> MeldarexRequirementTypeEntry.DOCUMENT
                else -> return AuthResult.Failure("Unknown meldarex requirement type: ${dto.type}")
            }

            MeldarexKycRequirementEntry(
                requirementId = dto.id,
                name = dto.name,
                type = requirementType,
                description = dto.description,
                validationRulesRaw = dto.validationRulesRaw
            )
        }

        return AuthResult.Success(ProofRequest.MeldarexProofRequest(requirements))
    }

    private suspend fun fetchTwilioRequirements(numberId: String, type: NumberType): AuthResult<ProofRequest> {
        // Maps the device language to the language code expected by the requirements endpoint
        val currentLocale = Locale.getDefault()
        // The locale is read on each call, so a language change applies to the next fetch. Chinese
        // with country CN maps to "cn", and any other Chinese country maps to "tw". Java can
        // report Hebrew as "iw", so both "iw" and "he" give "he". Languages not listed fall back
        // to "en".
        val twilioCountryCode = when (currentLocale.language) {
            "km" -> "km"
            "es" -> "es"
            "zh" -> if (currentLocale.country == "CN") "cn" else "tw"
            "de" -> "de"
            "ko" -> "kr"
            "it" -> "it"
            "iw", "he" -> "he"
            "ja" -> "jp"
            "ms" -> "my"
            "pt" -> "pt"
            "hi" -> "in"
            "cs" -> "cz"
            "pl" -> "pl"
            "fr" -> "fr"
            "uk" -> "ua"
            "ar" -> "ar"
            "ru" -> "ru"
            "tr" -> "tr"
            "th" -> "th"
            "en" -> "en"
            else -> "en"
        }

        val result = remoteDataSource.fetchDetails(numberId, type.serverName, twilioCountryCode).mapResult()
        // Any non-success outcome is passed through unchanged
        result.filterOutcome()?.let { return it }
        val response = (result as AuthResult.Success).value

        // Only the last element with detailed fields is used. For elements A (no fields), B (one
        // field) and C (two fields), C is chosen. If no element has fields, the fetch fails.
        val requirement = response.lastOrNull { it.detailedFields.isNotEmpty() }?.let {
            UserRequirementEntry(
                code = it.code, name = it.name, description = it.description,
                detailedFields = ArrayList(it.detailedFields.map { df ->
                    DetailedFieldEntry(
                        code = df.code, name = df.name, description = df.description
                    )
                }))
        }
            ?: return AuthResult.Failure("UserRequirement is empty")

        // Every element with accepted documents is kept, and it may be the same element chosen as
        // the requirement above. An empty result here does not fail the fetch.
        val proofInfo = response.filter { it.acceptedDocuments.isNotEmpty() }.map {
            ProofInfoEntry(
                code = it.code, name = it.name, description = it.description,
                acceptedDocuments = ArrayList(it.acceptedDocuments.map { y ->
                    AcceptedDocumentEntry(
                        type = y.type, name = y.name, description = y.description, detailedFields = ArrayList(y.detailedFields.map {
                            // Nested detailed fields are copied with only code, name and
                            // description.
                            DetailedFieldEntry(
                                code = it.code, name = it.name, description = it.description
                            )
                        }))
                }))
        }
        // The Twilio proof request pairs the single requirement with the possibly empty proof
        // list.
        return AuthResult.Success(ProofRequest.Twilio(requirement, proofInfo))
    }

    /**
     * A network error becomes NetworkFailure; API and unknown errors become Failure with their message.
     */
    private fun <T> ApiResult<T>.mapResult(): AuthResult<T> {
        // The when has no else branch, so any new ApiResult subtype must be given a mapping here
        // before the code compiles.
        return when (this) {
            is ApiResult.Success -> AuthResult.Success(data)
            is ApiResult.ApiError -> AuthResult.Failure(this.message)
            is ApiResult.NetworkError -> AuthResult.NetworkFailure
            is ApiResult.UnknownError -> AuthResult.Failure(exception.message)
        }
    }
}
