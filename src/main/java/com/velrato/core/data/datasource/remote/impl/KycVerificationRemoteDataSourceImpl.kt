/*
 * Implements the remote KYC operations by calling an ApiService and turning each reply into an
 * ApiResult. Most methods go through call, which runs the service request inside request, passes a
 * non-null ResponseV5.data to a per-method mapper, and otherwise returns ApiError with the
 * response status and message. request turns HTTP, I/O and other exceptions into ApiResult
 * variants and rethrows cancellation. The two upload methods build multipart part lists with
 * indexed bracket field names through createTextPart. uploadFiles checks the status code itself
 * instead of going through call.
 */
package com.velrato.core.data.datasource.remote.impl

import app.data.remote.RemoteApi
import app.dto.KycAcceptedDocumentDto
import app.dto.KycDetailedFieldDto
import app.dto.KycDocumentUploadDto
import app.dto.KycMeldarexRequirementDto
import app.dto.KycTwilioRequirementDto
import app.dto.Requirement
import app.network.api.ApiService
import com.velrato.core_network.data.body.KycCreateAddressBody
import com.velrato.core_network.data.body.KycCreateUserBody
import com.velrato.core_network.data.body.KycInitiateVerifyBody
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.entity.ErrorResponse
import com.velrato.core_network.data.entity.ResponseV5
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * gson is used both to parse HTTP error bodies in request and to turn validation rules back into
 * JSON text in fetchList.
 */
internal class KycVerificationRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson
) : RemoteApi {

    /**
     * Each map entry becomes one Attribute in the map's iteration order. On success the result is
     * the sid of the created end user.
     */
    override suspend fun requestToken(
        countryCode: String,
        endUserType: String,
        attributes: Map<String, String>
    ): ApiResult<String> = call("javaClass parse error", { it.sid }) {
        esimApiService.createEndUser(
            KycCreateUserBody(
                countryCode = countryCode,
                endUserType = endUserType,
                endUserAttributes = attributes.map { KycCreateUserBody.Attribute(it.key, it.value) }
            )
        )
    }

    /**
     * Each nested list is rebuilt as a new ArrayList of DTOs, so the result shares no list
     * instances with the parsed response.
     */
    override suspend fun fetchDetails(
        countryCode: String,
        numberType: String,
        lang: String
    ): ApiResult<List<KycTwilioRequirementDto>> =
        call("javaClass parse error", { json ->
            // Detailed fields are copied at two levels, on each requirement and on each accepted document.
            json.requirements.map { r ->
                KycTwilioRequirementDto(
                    code = r.code,
                    name = r.name,
                    description = r.description,
                    acceptedDocuments = ArrayList(r.acceptedDocuments.map { d ->
                        KycAcceptedDocumentDto(
                            type = d.type,
                            name = d.name,
                            description = d.description,
                            detailedFields = ArrayList(d.detailedFields.map { f ->
                                KycDetailedFieldDto(code = f.code, name = f.name, description = f.description)
                            }),
                        )
                    }),
                    detailedFields = ArrayList(r.detailedFields.map { f ->
                        KycDetailedFieldDto(code = f.code, name = f.name, description = f.description)
                    }),
                )
            }
        }) {
            // The end-user parameter of the service call keeps its default value
            esimApiService.getKycRequirementsTwilio(
                countryCode = countryCode,
                numberType = numberType,
                lang = lang
            )
        }

    /**
     * Arguments are passed by position, so their order must match the KycCreateAddressBody
     * constructor. Most of them are Strings, so a swap would still compile.
     */
    override suspend fun register(
        verificationRequestUuid: String,
        customerName: String,
        street: String,
        city: String,
        region: String,
        postalCode: String,
        isoCountry: String,
        emergencyEnabled: Boolean
    ): ApiResult<String> = call("javaClass parse error", { it.sid }) {
        esimApiService.createAddress(
            KycCreateAddressBody(
                verificationRequestUuid,
                customerName,
                street,
                city,
                region,
                postalCode,
                isoCountry,
                emergencyEnabled
            )
        )
    }

    /**
     * Every supporting document gets its own bracket index, so two documents produce parts under
     * supportingDocuments[0] and supportingDocuments[1]. The result is the list of sids from the
     * response data.
     */
    override suspend fun searchItems(dto: KycDocumentUploadDto): ApiResult<List<String>> =
        call("javaClass parse error", { it.sids }) {
            val parts = buildList {
                add(createTextPart("countryCode", dto.countryCode))
                dto.supportingDocuments.forEachIndexed { index, doc ->
                    add(createTextPart("supportingDocuments[$index][type]", doc.documentType))
                    // The attachment is sent under its file name and always declared as
                    // image/jpeg, whatever the file holds.
                    add(
                        MultipartBody.Part.createFormData(
                            "supportingDocuments[$index][attachment]",
                            doc.attachment.name,
                            doc.attachment.asRequestBody("image/jpeg".toMediaType())
                        )
                    )
                    // The key is the lowercased country code plus a suffix, so "GB" gives
                    // "gb_address_sids".
                    add(
                        createTextPart(
                            "supportingDocuments[$index][attributes][0][key]",
                            "${dto.countryCode.lowercase()}_address_sids"
                        )
                    )
                    // The value is sent as a one-element array at index 0 that holds the single
                    // address sid from the DTO.
                    add(
                        createTextPart(
                            "supportingDocuments[$index][attributes][0][value][0]",
                            dto.addressSid
                        )
                    )
                    // Attribute slot 0 holds the address sids, so the document's own attributes start at 1
                    doc.attributes.entries.forEachIndexed { i, entry ->
                        add(createTextPart("supportingDocuments[$index][attributes][${i + 1}][key]", entry.key))
                        // With two entries, the document's attributes go to slots 1 and 2 after
                        // the address slot 0.
                        add(createTextPart("supportingDocuments[$index][attributes][${i + 1}][value]", entry.value))
                    }
                }
            }
            esimApiService.createSupportingDocuments(parts)
        }

    /**
     * validationRules is serialised back to a JSON string, and a null value stays null.
     */
    override suspend fun fetchList(
        countryCode: String,
        numberType: String
    ): ApiResult<List<KycMeldarexRequirementDto>> =
        call("javaClass parse error", { json ->
            json.requirements.map { KycMeldarexRequirementDto(it.id, it.name, it.type, it.description, it.validationRules?.let { rules -> gson.toJson(rules) }) }
        }) {
            // The end-user parameter of the service call keeps its default value
            esimApiService.getKycRequirementsMeldarex(countryCode = countryCode, numberType = numberType)
        }

    /**
     * The mapper drops the data, but call still needs non-null data. A reply with a null data
     * field becomes ApiError with this fallback message when its own message is null.
     */
    override suspend fun submitItems(
        externalRef: String,
        endUserSid: String,
        supportingDocumentSids: List<String>
    ): ApiResult<Unit> = call("InitiateKyc Verify error", { Unit }) {
        esimApiService.initiateKysVerification(
            externalRef,
            KycInitiateVerifyBody(
                endUserSid = endUserSid,
                supportingDocumentSids = supportingDocumentSids
            )
        )
    }

    /**
     * This method does not use call, so success depends only on the status code and not on a data
     * field.
     */
    override suspend fun uploadFiles(
        externalRef: String,
        items: ArrayList<Requirement>
    ): ApiResult<Unit> = request {
        val parts = buildList {
            add(createTextPart("kycVerificationRequestUuid", externalRef))
            // Each requirement kind is numbered from 0 on its own, so items [Textual, Document,
            // Textual] give fieldValues[0], documents[0] and fieldValues[1].
            items.filterIsInstance<Requirement.Textual>().forEachIndexed { index, item ->
                add(createTextPart("fieldValues[$index][requirementId]", item.requirementId))
                add(createTextPart("fieldValues[$index][value]", item.value))
            }
            items.filterIsInstance<Requirement.Address>().forEachIndexed { index, item ->
                add(createTextPart("addresses[$index][requirementId]", item.requirementId))
                add(createTextPart("addresses[$index][firstName]", item.firstName))
                add(createTextPart("addresses[$index][lastName]", item.lastName))
                add(createTextPart("addresses[$index][streetAddress]", item.streetAddress))
                add(createTextPart("addresses[$index][locality]", item.locality))
                // The postalCode part is left out entirely when the value is null.
                item.postalCode?.let { add(createTextPart("addresses[$index][postalCode]", it)) }
                add(createTextPart("addresses[$index][countryCode]", item.countryCode))
            }
            items.filterIsInstance<Requirement.Document>().forEachIndexed { index, item ->
                add(createTextPart("documents[$index][requirementId]", item.requirementId))
                // toMediaTypeOrNull gives null for an unparsable mimeType, and the file body is
                // then sent without a content type.
                add(
                    MultipartBody.Part.createFormData(
                        "documents[$index][file]",
                        item.filename,
                        item.file.asRequestBody(item.mimeType.toMediaTypeOrNull())
                    )
                )
            }
        }
        val response = esimApiService.submitMeldarexKyc(externalRef, parts)
        // Any status other than exactly 200, other 2xx codes included, becomes ApiError.
        if (response.status == 200) ApiResult.Success(Unit) else ApiResult.ApiError(response.status, response.message ?: "Meldarex submit error")
    }

    /**
     * block supplies the raw response and mapper shapes its data. The fallback text is used only
     * when the response carries no message.
     */
    private suspend fun <T, R> call(
        successFallbackError: String,
        mapper: (T) -> R,
        block: suspend () -> ResponseV5<T>
    ): ApiResult<R> = request {
        val response = block()
        // For example, status 404 with null data and a null message gives ApiError(404,
        // successFallbackError). Non-null data always yields Success whatever the status.
        response.data?.let { ApiResult.Success(mapper(it)) } ?: ApiResult.ApiError(response.status, response.message ?: successFallbackError)
    }

    // Maps HTTP, network and unexpected failures to ApiResult; cancellation is rethrown
    private suspend fun <T> request(block: suspend () -> ApiResult<T>): ApiResult<T> =
        try {
            block()
        } catch (ex: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being caught below as
            // UnknownError.
            throw ex
        } catch (ex: HttpException) {
            // A missing or unparsable error body gives null here, so the message falls back to the
            // exception's own HTTP message.
            val errorResponse = runCatching {
                val body = ex.response()?.errorBody()?.string()
                gson.fromJson(body, ErrorResponse::class.java)
            }.getOrNull()
            ApiResult.ApiError(ex.code(), errorResponse?.message ?: ex.message(), errorResponse)
        } catch (ex: IOException) {
            // HttpException is caught above, so this branch receives only transport failures. The
            // general Exception branch must stay last.
            ApiResult.NetworkError(ex)
        } catch (ex: Exception) {
            ApiResult.UnknownError(ex)
        }

    companion object {
        /**
         * A null file name makes this a plain form field rather than a file part. The body is
         * created without a media type.
         */
        private fun createTextPart(name: String, value: String): MultipartBody.Part {
            return MultipartBody.Part.createFormData(name, null, value.toRequestBody())
        }
    }
}
