/*
 * Requirement lookups are split by provider: the Twilio call takes a language code, the Meldarex
 * call does not.
 */
package app.data.remote

import app.dto.KycDocumentUploadDto
import app.dto.KycMeldarexRequirementDto
import app.dto.KycTwilioRequirementDto
import app.dto.Requirement
import com.velrato.core_network.data.entity.ApiResult

/**
 * The KYC verification calls (implemented by KycVerificationRemoteDataSourceImpl); each ends in an ApiResult.
 */
interface RemoteApi {
    suspend fun fetchDetails(countryCode: String, numberType: String, lang: String): ApiResult<List<KycTwilioRequirementDto>>

    suspend fun fetchList(countryCode: String, numberType: String): ApiResult<List<KycMeldarexRequirementDto>>

    /**
     * Sends an address together with the emergencyEnabled flag; the success value is a single
     * String.
     */
    suspend fun register(
        verificationRequestUuid: String,
        customerName: String,
        street: String,
        city: String,
        region: String,
        postalCode: String,
        isoCountry: String,
        emergencyEnabled: Boolean,
    ): ApiResult<String>

    suspend fun requestToken(countryCode: String, endUserType: String, attributes: Map<String, String>): ApiResult<String>

    suspend fun searchItems(dto: KycDocumentUploadDto): ApiResult<List<String>>

    /**
     * Success carries no data (Unit), so callers only learn whether the submission went through.
     */
    suspend fun submitItems(externalRef: String, endUserSid: String, supportingDocumentSids: List<String>): ApiResult<Unit>

    /**
     * Takes an ArrayList, not a List, so callers must pass that concrete type.
     */
    suspend fun uploadFiles(externalRef: String, items: ArrayList<Requirement>): ApiResult<Unit>
}
