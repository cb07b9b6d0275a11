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
     * quantity passes into the body unchanged, period becomes months, and a null promoCode leaves
     * coupon null.
     */
    override suspend fun buyNumbers(number: SecondPhoneNumber, quantity: Int, promoCode: String?, period: Int): String {
        val response = esimApiService.buyMultipleNumbers(
            SpBuyMultipleNumbersBody(
                referencePhoneNumber = number.phoneNumber,
                countryCode = number.countryCode,
                requiredQuantity = quantity,
                numberType = number.phoneType.toServerName(),
                addressRequirements = number.addressRequirements.toServerName(),
                locality = number.locality,
                voice = number.hasCall,
                sms = number.hasSms,
                mms = number.hasMms,
                coupon = promoCode,
                months = period,
                provider = number.phoneProvider.toPhoneProviderJson(),
                countryState = if (number.phoneProvider is PhoneProvider.Melbevex) number.region else null,
                regionId = if (number.phoneProvider is PhoneProvider.Melbevex) number.regionId else null,
            ),
            withKycVerification = if (number.isKycRequired) 1 else 0,
        )
        val data = response.data ?: throw Exception(response.message ?: "javaClass parse error")
        return data.orderId
    }

    override suspend fun activateNumber(number: SecondPhoneNumber, code: String) {
        // endUserType is always the literal "individual", and the order uuid is sent as the
        // multiplePhoneOrderUuid property.
        val response = esimApiService.createVerificationMultipleNumbers(SpMultipleNumbersVerificationBody(
            endUserType = "individual",
            countryCode = number.countryCode,
            numberType = number.phoneType.toServerName(),
            properties = SpMultipleNumbersVerificationBody.PropertiesBody(multiplePhoneOrderUuid = code)
        ))

        // The data value is thrown away; it is read only to decide between success and failure.
        response.data ?: throw Exception(response.message ?: "javaClass parse error")
    }
}
