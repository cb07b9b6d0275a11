/*
 * Sends a second-phone number purchase to the eSIM API and picks a plain purchase or a
 * KYC-verified one from the caller's flag. Each path builds its own request body from the same
 * domain request and calls a different API method. The plain path returns a BuyNumberResponse
 * holding a phone and a balance. The KYC path returns one holding a uuid and a balance. On either
 * path, missing response data becomes a thrown Exception that carries the server message.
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
import com.velrato.rep_second_phone.domain.toSecondPhone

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
        // The third CapabilitiesJson argument is always false here, while the KYC path forwards
        // hasMms. Price, validity months and provider are sent only on this path.
        val response = esimApiService.buyNewNumber(
            with(number) {
                SpBuyNumberBody(
                    friendly_name = friendlyName,
                    phone_number = phoneNumber,
                    capabilities = CapabilitiesJson(hasSms, hasCall, false),
                    number_type = phoneType.toServerName(),
                    number_price = numberPrice,
                    valid_months = validMonths,
                    base_country_code = numberCountryLetters,
                    provider = phoneProvider.toPhoneProviderJson(),
                    region = if (phoneProvider is PhoneProvider.Melbevex) melbevexRegionCode else null,
                    regionId = if (phoneProvider is PhoneProvider.Melbevex) melbevexRegionId else null
                )
            }
        )

        // A response with null data throws. The Exception carries the server message, or the fixed
        // fallback text when the message is also null.
        return response.data?.let {
            BuySPNumberNetworkService.BuyNumberResponse.PhoneAndBalance(it.phone.toSecondPhone(), it.balance)
        } ?: throw Exception(response.message ?: "javaClass parse error")
    }

    private suspend fun buyNumberWithKycVerificationFlow(number: BuySPNumberNetworkService.BuySpNumber): BuySPNumberNetworkService.BuyNumberResponse {
        // The number category is fixed to "individual". No price, validity or provider is sent, so
        // the server must work these out from the phone number and type.
        val response = esimApiService.buyNewNumberWithKycVerification(
            SpBuyNumberWithVerificationBody(
                number_category = "individual",
                phone_number = number.phoneNumber,
                number_type = number.phoneType.toServerName(),
                properties = with(number) {
                    SpBuyNumberWithVerificationBody.PropertiesBody(
                        address_requirements = addressRequirements.toServerName(),
                        name_on_card = nameOnCard,
                        capability_sms = hasSms,
                        capability_call = hasCall,
                        capability_mms = hasMms,
                        friendly_name = friendlyName,
                        base_country_code = numberCountryLetters
                    )
                }
            )
        )

        // Unlike the plain path, this path returns the uuid rather than a phone. The balance is
        // read from the nested user object.
        return response.data?.let {
            BuySPNumberNetworkService.BuyNumberResponse.UuidAndBalance(it.uuid, it.user.balance)
        } ?: throw Exception(response.message ?: "javaClass parse error")
    }

}
