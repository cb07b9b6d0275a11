package com.velrato.core_network.data.responses

import com.velrato.core_network.data.responses.data.PhoneProviderJson
import vh.b_2

/**
 * One phone number entry, used by both SecondPhoneNumbersResponse and SecondPhoneOffersResponse.
 * Only locality, region, regionId, pricing and supportedPlatforms are nullable, so callers must
 * handle null for those. price and coinsPrice are kept as two separate values.
 */
data class SecondPhoneNumberJson(
        @b_2("addressRequirements")
        val addressRequirements: AddressRequirementsJson,
        @b_2("numberType")
        val numberType: NumberTypeJson,
        @b_2("locality")
        val locality: String?,
        @b_2("phoneNumber")
        val phoneNumber: String,
        @b_2("friendlyPhoneNumber")
        val friendlyPhoneNumber: String,
        @b_2("capabilities")
        val capabilities: CapabilitiesJson,
        @b_2("isKycRequired")
        val isKycRequired: Boolean,
        @b_2("price")
        val price: Double,
        @b_2("countryIso")
        val countryIso: String,
        @b_2("coinsPrice")
        val coinsPrice: Double,
        @b_2("region")
        val region: String?,
        @b_2("regionId")
        val regionId: Int?,
        @b_2("pricing")
        val pricing: PricingJson?,
        @b_2("supportedPlatforms")
        val supportedPlatforms: List<PlatformJson>?,
        @b_2("provider")
        val provider: PhoneProviderJson,
        @b_2("isPartiallyHidden")
        val isPartiallyHidden: Boolean,
)
