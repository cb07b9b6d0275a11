/*
 * Sends the two server calls for multiple second-phone numbers: one creates a verification for an
 * entry with a given property value, the other builds a purchase request from the entry and
 * returns the order id the server reports. Both throw a plain Exception, carrying the server
 * message or a fallback text, when the response data is null.
 */
package com.velrato.feature.second_phone.internal.data.datasource.remote.impl

import com.velrato.core_network.data.body.SpBuyMultipleNumbersRequest
import com.velrato.core_network.data.body.SpMultipleNumbersVerificationRequest
import app.data.api.VerificationApi
import app.model3.ProviderType
import app.model3.SecondPhoneNumberEntry
import app.network.api.ApiService

internal class SecondPhoneMultipleNumbersRemoteDataSourceImpl(
    private val esimApiService: ApiService
) : VerificationApi {

    override suspend fun createVerificationForMultiplePhonesNumbers(entry: SecondPhoneNumberEntry, value: String) {
        // Arguments are positional: the first is always the literal "individual", and value is
        // wrapped in PropertiesBody.
        val request = SpMultipleNumbersVerificationRequest(
            "individual",
            entry.countryCode,
            entry.phoneType.serverName,
            SpMultipleNumbersVerificationRequest.PropertiesBody(value),
            entry.phoneProvider.value
        )
        val response = esimApiService.createVerificationMultipleNumbers(request)
        // The data is checked only for presence and then dropped, so success means simply that
        // nothing was thrown.
        response.data ?: throw Exception(response.message ?: "javaClass parse error")
    }

    /**
     * kind, orderToken and mode go into the request unchanged, and orderToken may be null.
     */
    override suspend fun buyMultiplePhonesNumbers(
        entry: SecondPhoneNumberEntry,
        kind: Int,
        orderToken: String?,
        mode: Int
    ) : String? {
        // Region fields are sent only for the Melbevex provider and are null otherwise. game is
        // "chosen" only when pickerService is set, so it is present exactly when netGroup is.
        val request = SpBuyMultipleNumbersRequest(
            phoneNumber = entry.phoneNumber,
            countryCode = entry.countryCode,
            kind = kind,
            type = entry.phoneType.serverName,
            addr = entry.addressRequirements.value,
            locality = entry.locality,
            hasCall = entry.hasCall,
            hasSms = entry.hasSms,
            hasMms = entry.hasMms,
            orderToken = orderToken,
            mode = mode,
            phoneProvider = entry.phoneProvider.value,
            region = if (entry.phoneProvider is ProviderType.Melbevex) entry.region else null,
            regionId = if (entry.phoneProvider is ProviderType.Melbevex) entry.regionId else null,
            impressionId = entry.impressionId,
            netGroup = entry.pickerService,
            game = entry.pickerService?.let { "chosen" }
        )
        // The KYC flag travels as a separate argument, 1 when the entry requires KYC and 0
        // otherwise, not inside the request body.
        val kyc = if (entry.isKycRequired) 1 else 0
        val response = esimApiService.buyMultipleNumbers(request, kyc)
        val data = response.data ?: throw Exception(response.message ?: "javaClass parse error")
        return data.orderId
    }
}
