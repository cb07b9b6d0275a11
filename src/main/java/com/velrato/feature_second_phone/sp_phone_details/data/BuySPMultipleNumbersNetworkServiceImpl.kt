/*
 * Sends purchase and verification requests for second-phone numbers through EsimApiService,
 * copying a SecondPhoneNumber's fields into the request bodies. Both methods treat a response with
 * no data as a failure. They then throw an Exception carrying the server message, or a fixed
 * fallback text when the message is null. A purchase returns the response's order id, while
 * verification returns nothing on success.
 */
package com.velrato.feature_second_phone.sp_phone_details.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.SpBuyMultipleNumbersBody
import com.velrato.core_network.data.body.SpMultipleNumbersVerificationBody
import com.velrato.feature_second_phone.sp_phone_details.domain.BuySPMultipleNumbersNetworkService
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.domain.toPhoneProviderJson
import com.velrato.rep.numbers.domain.toServerName

class BuySPMultipleNumbersNetworkServiceImpl(val esimApiService: EsimApiService) :
    BuySPMultipleNumbersNetworkService {

    /**
     * quantity passes into the body unchanged, period becomes billingCycleLengthInMonths, and a
     * null promoCode leaves promotion null.
     */
    override suspend fun buyNumbers(number: SecondPhoneNumber, quantity: Int, promoCode: String?, period: Int): String {
        val response = esimApiService.buyMultipleNumbers(
            SpBuyMultipleNumbersBody(
                phoneNumber = number.phoneNumber,
                countryCode = number.countryCode,
                quantity = quantity,
                phoneType = number.phoneType.toServerName(),
                requiredAddressType = number.addressRequirements.toServerName(),
                locationLocality = number.locality,
                hasCall = number.hasCall,
                hasSms = number.hasSms,
                hasMms = number.hasMms,
                promotion = promoCode,
                billingCycleLengthInMonths = period,
                phoneProvider = number.phoneProvider.toPhoneProviderJson(),
                phoneRegion = if (number.phoneProvider is PhoneProvider.Melbevex) number.region else null,
                phoneRegionId = if (number.phoneProvider is PhoneProvider.Melbevex) number.regionId else null,
            ),
            isKycRequired = if (number.isKycRequired) 1 else 0,
        )
        val data = response.data ?: throw Exception(response.message ?: "javaClass parse error")
        return data.orderId
    }

    override suspend fun activateNumber(number: SecondPhoneNumber, code: String) {
        // verificationType is always the literal "individual", and the verification code is sent
        // as the certificate property.
        val response = esimApiService.createVerificationMultipleNumbers(SpMultipleNumbersVerificationBody(
            verificationType = "individual",
            countryCode = number.countryCode,
            phoneType = number.phoneType.toServerName(),
            properties = SpMultipleNumbersVerificationBody.PropertiesBody(certificate = code)
        ))

        // The data value is thrown away; it is read only to decide between success and failure.
        response.data ?: throw Exception(response.message ?: "javaClass parse error")
    }
}
