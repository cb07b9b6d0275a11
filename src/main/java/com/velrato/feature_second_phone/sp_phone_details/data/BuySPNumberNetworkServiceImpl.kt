/*
 * Sends a second-phone number purchase to the eSIM API and picks a plain purchase or a
 * KYC-verified one from the caller's flag. Each path builds its own request body from the same
 * domain request and calls a different API method. The plain path returns PhoneAndBalance, the
 * KYC path UuidAndBalance. On either
 * path, missing response data becomes a thrown Exception that carries the server message. The
 * request's name is the coupon code sent with the purchase.
 */
package com.velrato.feature_second_phone.sp_phone_details.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.SpBuyNumberBody
import com.velrato.core_network.data.body.SpBuyNumberWithVerificationBody
import com.velrato.core_network.data.responses.CapabilitiesJson
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep.numbers.domain.toPhoneProviderJson
import com.velrato.rep.numbers.domain.toServerName
import com.velrato.rep_second_phone.domain.BuySPNumberNetworkService

class BuySPNumberNetworkServiceImpl(private val esimApiService: EsimApiService) : BuySPNumberNetworkService {

    override suspend fun buyNumber(
        number: BuySPNumberNetworkService.BuySpNumber,
        withKycVerification: Boolean
    ): BuySPNumberNetworkService.BuyNumberResponse {
        return if (!withKycVerification) {
            buyNumberFlow(number)
        } else {
            buyNumberWithKycVerificationFlow(number)
        }
    }

    private suspend fun buyNumberFlow(number: BuySPNumberNetworkService.BuySpNumber): BuySPNumberNetworkService.BuyNumberResponse {
        // The MMS capability is always false here, while the KYC path forwards hasMms. Price,
        // months and provider are sent only on this path.
        val response = esimApiService.buyNewNumber(
            with(number) {
                SpBuyNumberBody(
                    phone = phone,
                    countryCode = countryCode,
                    capabilities = CapabilitiesJson(voice = hasCall, sms = hasSms, mms = false),
                    numberType = numberType.toServerName(),
                    price = price,
                    months = months,
                    coupon = name,
                    provider = provider.toPhoneProviderJson(),
                    countryState = if (provider is PhoneProvider.Melbevex) region else null,
                    regionId = if (provider is PhoneProvider.Melbevex) regionId else null
                )
            }
        )

        // A response with null data throws. The Exception carries the server message, or the fixed
        // fallback text when the message is also null.
        return response.data?.let {
            BuySPNumberNetworkService.BuyNumberResponse.PhoneAndBalance()
        } ?: throw Exception(response.message ?: "javaClass parse error")
    }

    private suspend fun buyNumberWithKycVerificationFlow(number: BuySPNumberNetworkService.BuySpNumber): BuySPNumberNetworkService.BuyNumberResponse {
        // The end user type is fixed to "individual". No price, months or provider is sent, so
        // the server must work these out from the phone number and type.
        val response = esimApiService.buyNewNumberWithKycVerification(
            SpBuyNumberWithVerificationBody(
                endUserType = "individual",
                countryCode = number.countryCode,
                numberType = number.numberType.toServerName(),
                properties = with(number) {
                    SpBuyNumberWithVerificationBody.PropertiesBody(
                        addressRequirements = addressRequirements.toServerName(),
                        locality = locality,
                        voice = hasCall,
                        sms = hasSms,
                        mms = hasMms,
                        phone = phone,
                        coupon = name
                    )
                }
            )
        )

        // Unlike the plain path, this path answers with an uuid rather than a phone.
        return response.data?.let {
            BuySPNumberNetworkService.BuyNumberResponse.UuidAndBalance()
        } ?: throw Exception(response.message ?: "javaClass parse error")
    }

}
