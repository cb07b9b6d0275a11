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

class KycVerificationRepositoryImpl(
    private val remoteDataSource: RemoteApi
) : OrderRepository {
    
    override suspend fun submitMeldarexKyc(
        numberId: String,
        requirements: ArrayList<KycRequirement>
    ): AuthResult<Boolean> {
        // Each requirement maps one-to-one in input order, so the uploaded list matches the order
        // of the list passed in.
        val mappedRequirements = requirements.map { requirement ->
            when (requirement) {
                is KycRequirement.TextualRequirement -> Requirement.Textual(
                    requirementId = requirement.requirementId,
                    value = requirement.value
                )

                is KycRequirement.AddressRequirement -> Requirement.Address(
                    requirementId = requirement.requirementId,
                    customerProfileBundleSid = requirement.firstName,
                    addressSid = requirement.lastName,
                    businessSid = requirement.streetAddress,
                    supportingDocumentSid = requirement.locality,
                    contactSid = requirement.postalCode,
                    trustHubBundleSid = requirement.countryCode,
                )

                is KycRequirement.DocumentRequirement -> Requirement.Document(
                    requirementId = requirement.requirementId,
                    file = requirement.file,
                    type = requirement.mimeType,
                    fileName = requirement.filename,
                )
            }
        }
        return remoteDataSource.uploadFiles(numberId, mappedRequirements).mapResult()
    }

    override suspend fun initiateKycVerify(
        numberId: String,
        pageToken: String,
        pageSize: List<String>
    ): AuthResult<Boolean> {
        return remoteDataSource.submitItems(numberId, pageToken, pageSize).mapResult()
    }

    /**
     * The requirements map keeps insertion order, so values reach the remote call in the order the
     * caller added them.
     */
    override suspend fun createEndUser(
        numberId: String,
        type: String,
        requirements: LinkedHashMap<String, Any?>
    ): AuthResult<Boolean> {
        return remoteDataSource.requestToken(numberId, type, requirements).mapResult()
    }

    override suspend fun requestNumber(
        numberId: String,
        type: NumberType,
        providerType: ProviderType
    ): AuthResult<ProofRequest> {
        return when (providerType) {
            // Both provider paths return a ProofRequest subtype; any other provider fails without
            // a network call.
            ProviderType.Twilio -> fetchTwilioRequirements(numberId, type)

            ProviderType.Meldarex -> fetchMeldarexRequirements(numberId, type)
            else -> AuthResult.Error("Error provider type")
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
    ): AuthResult<Boolean> {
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

    override suspend fun createSupportingDocuments(request: KycDocumentUploadEntry): AuthResult<Boolean> {
        // Document order and attributes pass through unchanged; an empty list still sends the
        // upload request.
        val supportingDocs = request.supportingDocuments.map { doc ->
            KycSupportingDocumentDto(
                documentType = doc.documentType,
                value = doc.attachment,
                attributes = doc.attributes
            )
        }

        val documentRequest = KycDocumentUploadDto(
            profileName = request.countryCode,
            email = request.addressSid,
            supportingDocuments = supportingDocs
        )

        return remoteDataSource.searchItems(documentRequest).mapResult()
    }

    private suspend fun fetchMeldarexRequirements(numberId: String, type: NumberType): AuthResult<ProofRequest> {
        val result = remoteDataSource.fetchList(numberId, type.value).mapResult()
        // Any non-success outcome is passed through unchanged
        filterOutcome(result)?.let { return it }
        // filterOutcome returned null, so only a Success reaches this cast.
        val response = (result as AuthResult.Success).data

        // An unrecognised type returns out of the whole function from inside the map lambda, so
        // one bad entry fails the request and discards the entries already mapped.
        val requirements = response.map { dto ->
            val requirementType = when (dto.type.lowercase()) {
                "textual" -> MeldarexRequirementTypeEntry.TEXTUAL
                "address" -> MeldarexRequirementTypeEntry.ADDRESS
                "document" -> MeldarexRequirementTypeEntry.DOCUMENT
                else -> return AuthResult.Error("Unknown meldarex requirement type: ${dto.type}")
            }

            MeldarexKycRequirementEntry(
                id = dto.id,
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
        // Unlisted languages fall back to "en". Chinese depends on the region as well, so zh_CN
        // sends "cn" and zh_TW or zh_HK sends "tw". Hebrew is matched as both "iw" and "he"
        // because older Java runtimes report it as "iw".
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

        val result = remoteDataSource.fetchDetails(numberId, type.value, twilioCountryCode).mapResult()
        // Any non-success outcome is passed through unchanged
        filterOutcome(result)?.let { return it }
        val response = (result as AuthResult.Success).data

        // Only the last response entry with non-empty detailedFields becomes the user requirement;
        // earlier ones are ignored. If no entry has detailed fields, the whole request fails even
        // when accepted documents were returned.
        val requirement = response.lastOrNull { it.detailedFields.isNotEmpty() }?.let {
            UserRequirementEntry(
                code = it.code, name = it.name, description = it.description,
                detailedFields = it.detailedFields.map { df ->
                    DetailedFieldEntry(
                        code = df.code, name = df.name, description = df.description
                    )
                })
        }
            ?: return AuthResult.Error("UserRequirement is empty")

        // Every entry with accepted documents is kept, in response order, so one entry can feed
        // both the requirement and the proof list. This list may be empty without failing.
        val proofInfo = response.filter { it.acceptedDocuments.isNotEmpty() }.map {
            ProofInfoEntry(
                code = it.code, name = it.name, description = it.description,
                acceptedDocuments = it.acceptedDocuments.map { y ->
                    AcceptedDocumentEntry(
                        type = y.type, name = y.name, description = y.description, detailedFields = y.detailedFields.map {
                            DetailedFieldEntry(
                                code = it.code, name = it.name, description = it.description
                            )
                        })
                })
        }
        return AuthResult.Success(ProofRequest.TwilioProofRequest(requirement, proofInfo))
    }

    /**
     * A network error becomes Loading rather than Error, so callers must not treat Loading here as
     * a request still in flight.
     */
    private fun <T> ApiResult<T>.mapResult(): AuthResult<T> {
        return when (this) {
            is ApiResult.Success -> AuthResult.Success(data)
            is ApiResult.ApiError -> AuthResult.Error(this.message)
            is ApiResult.NetworkError -> AuthResult.Loading
            is ApiResult.UnknownError -> AuthResult.Error(exception.message)
        }
    }
}
