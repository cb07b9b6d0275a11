/*
 * Turns the verification steps into calls on EsimApiService and turns the replies into domain
 * values or exceptions. Each method builds a request, either a JSON body or multipart parts, and
 * sends it. It then casts the reply's data to the expected response type and throws with the
 * server message when that data or its sid is missing. The arguments link the calls. submitKycDetails
 * returns the end-user sid that submitPersonalDetails takes, which returns the address sid that
 * uploadDocument attaches to every uploaded document.
 */
package com.velrato.feature_verification.data

import com.velrato.feature_verification.domain.VerificationNetworkService.DocumentUploadRequest
import com.velrato.feature_verification.domain.VerificationNetworkService.KycRequirements
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.KycCreateAddressBody
import com.velrato.core_network.data.body.KycCreateUserBody
import com.velrato.core_network.data.body.KycInitiateVerifyBody
import com.velrato.core_network.data.responses.KycCreateAddressResponseJson
import com.velrato.core_network.data.responses.KycCreateSupportedDocsResponseJson
import com.velrato.core_network.data.responses.KycCreateUserResponseJson
import com.velrato.core_network.data.responses.KycRequirementsJson
import com.velrato.feature_verification.domain.AcceptedDocument
import com.velrato.feature_verification.domain.DetailedField
import com.velrato.feature_verification.domain.ProofInfo
import com.velrato.feature_verification.domain.UserRequirement
import com.velrato.feature_verification.domain.VerificationNetworkService
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.toServerName
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class VerificationNetworkServiceImpl(val api: EsimApiService) : VerificationNetworkService {

    override suspend fun initiateKycVerify(endUserSid: String, type: String, documents: List<String>) {
        val body = KycInitiateVerifyBody(type, documents)
        val response = api.initiateKysVerification(endUserSid, body)
        // Success means only that the reply carries data. The data itself is discarded, so the
        // caller gets either a normal return or the thrown server message.
        if (response.data == null) throw Exception(response.message ?: "InitiateKyc Verify error")
    }

    override suspend fun submitKycDetails(firstName: String, lastName: String, typeAttributes: Map<String, String>): String {
        // Each map entry becomes one key/value attribute, in the map's iteration order.
        val attributes = typeAttributes.map { KycCreateUserBody.Attribute(it.key, it.value) }
        val body = KycCreateUserBody(firstName, lastName, attributes)
        val response = api.createEndUser(body)
        val kycresponse = (response.data as KycCreateUserResponseJson?)?.sid
        // A missing data object and a missing sid both end here. The server message is used before
        // the fallback text.
        return kycresponse ?: throw Exception(response.message ?: "${KycCreateUserResponseJson::javaClass.name} parse error")
    }

    override suspend fun uploadDocument(request: DocumentUploadRequest): List<String> {
        val supportingDocuments = request.supportingDocuments
        val countryCode = request.countryCode
        val addressSid = request.addressSid
        // Example with country "US", address sid A and one document carrying {k: v}. The parts are
        // countryCode, then the document's type and attachment at index 0. Next come
        // [0][attributes][0][key] = "us_address_sids" and [0][attributes][0][value][0] = A. Last
        // come [0][attributes][1][key] = k and [0][attributes][1][value] = v.
        val parts = buildList<MultipartBody.Part> {
            add(MultipartBody.Part.createFormData("countryCode", countryCode))
            supportingDocuments.forEachIndexed { i, doc ->
                val type = doc.documentType
                val file = doc.attachment
                add(MultipartBody.Part.createFormData("supportingDocuments[$i][type]", type))
                // Every attachment is labelled image/jpeg, whatever the file holds.
                val fileRequestBody = file.asRequestBody("image/jpeg".toMediaType())
                add(MultipartBody.Part.createFormData("supportingDocuments[$i][attachment]", file.name, fileRequestBody))
                // The key comes from the lowercased country code, and every document gets the same
                // addressSid.
                add(MultipartBody.Part.createFormData("supportingDocuments[$i][attributes][0][key]", "${countryCode.lowercase()}_address_sids"))
                add(MultipartBody.Part.createFormData("supportingDocuments[$i][attributes][0][value][0]", addressSid))
                // attribute slot 0 holds the address sids, the document's own attributes start at 1
                doc.attributes.entries.forEachIndexed { j, it ->
                    add(MultipartBody.Part.createFormData("supportingDocuments[$i][attributes][${j + 1}][key]", it.key))
                    add(MultipartBody.Part.createFormData("supportingDocuments[$i][attributes][${j + 1}][value]", it.value))
                }
            }
        }
        val response = api.createSupportingDocuments(parts)
        val docResponse = (response.data as KycCreateSupportedDocsResponseJson?)?.sids
        return docResponse ?: throw Exception(response.message ?: "${KycCreateSupportedDocsResponseJson::javaClass.name} parse error")
    }

    override suspend fun submitPersonalDetails(
        endUserSid: String,
        addressType: String,
        countryCode: String,
        city: String,
        street: String,
        building: String,
        apartment: String,
        isPrimary: Boolean
    ): String {
        // The arguments follow the body constructor's positional order, not this method's
        // parameter order. Since almost all of them are Strings, a swap here would still compile
        // and send wrong fields.
        val body = KycCreateAddressBody(endUserSid, countryCode, city,street, building, apartment, addressType, isPrimary)
        val response = api.createAddress(body)
        return (response.data as KycCreateAddressResponseJson?)?.sid ?: throw Exception(response.message ?: "${KycCreateAddressResponseJson::javaClass.name} parse error")
    }

    override suspend fun fetchKycRequirements(countryCode: String, type: NumberType): KycRequirements {

        // The type is sent under its server name, not as the enum value.
        val newType = type.toServerName()
        val language = Locale.getDefault().language;
        val country = Locale.getDefault().country;

        // The device language is mapped to the locale code the server expects. For example, "uk"
        // becomes "ua" and Chinese becomes "cn" only for country CN, otherwise "tw". An unlisted
        // language such as "nl" falls back to "en".
        val locale = when(language){
            "en" -> "en"
            "ar" -> "ar"
            "zh" -> if (country == "CN") "cn" else "tw"
            "cs" -> "cz"
            "de" -> "de"
            "es" -> "es"
            "fr" -> "fr"
            "he", "iw" -> "he"
            "hi" -> "in"
            "it" -> "it"
            "ja" -> "jp"
            "km" -> "km"
            "ko" -> "kr"
            "ms" -> "my"
            "pl" -> "pl"
            "pt" -> "pt"
            "ru" -> "ru"
            "th" -> "th"
            "tr" -> "tr"
            "uk" -> "ua"

            else -> "en"
        }

        // The entity type is always "individual".
        val response = api.getKycRequirements(countryCode, "individual", newType, locale)
        val data = response.data as KycRequirementsJson?
        data ?: throw Exception(response.message ?: "${KycRequirementsJson::javaClass.name} parse error")
        var userReq: UserRequirement? = null
        val proofs = mutableListOf<ProofInfo>()

        // A single requirement can feed both branches below if it has detailed fields and accepted
        // documents.
        data.requirements.forEach {
            // If several requirements have detailed fields, each overwrites userReq, so only the
            // last one is kept.
            if (it.detailedFields.isNotEmpty()) { //main user info
                userReq = UserRequirement(
                    name = it.name,
                    description = it.description,
                    code = it.code,
                    detailedFields = it.detailedFields.map { DetailedField(it.code, it.name, it.description) }
                )
            }
            // Proofs keep the server's order, and requirements with no accepted documents are
            // skipped.
            if (it.acceptedDocuments.isNotEmpty()) {
                val pi = ProofInfo(
                    name = it.name,
                    description = it.description,
                    code = it.code,
                    acceptedDocuments = it.acceptedDocuments.map { doc ->
                        AcceptedDocument(
                            name = doc.name,
                            description = doc.description,
                            type = doc.type,
                            detailedFields = ArrayList(doc.detailedFields.map { DetailedField(it.code, it.name, it.description) })
                        )
                    }
                )
                proofs.add(pi)
            }
        }
        // This throws when no requirement had detailed fields, including when the requirements
        // list is empty. An empty proofs list is still accepted.
        return KycRequirements(userReq ?: throw Exception("${UserRequirement::class.simpleName} is empty"), proofs)
    }
}
