package com.velrato.core_network.data.responses

import com.velrato.core_network.data.responses.data.PhoneProviderJson
import vh.b_2

/**
 * Only beta, isKycRequired, isPartiallyHidden and capabilities are non-nullable. Every other field
 * may be null. Unlike the sibling responses, this class does not implement Response.
 */
data class PhoneIdentityResponse(
    @b_2("provider")
    val provider: PhoneProviderJson?,

    @b_2("addressRequirements")
    val addressRequirements: AddressRequirementsJson?,

    @b_2("numberType")
    val numberType: NumberTypeJson?,

    @b_2("beta")
    val beta: Boolean,

    @b_2("phoneNumber")
    val phoneNumber: String?,
    @b_2("friendlyPhoneNumber")
    val friendlyPhoneNumber: String?,

    @b_2("capabilities")
    val capabilities: CapabilitiesJson,

    @b_2("isKycRequired")
    val isKycRequired: Boolean,

    @b_2("countryIso")
    val countryIso: String?,
    @b_2("region")
    val region: String?,
    @b_2("regionId")
    val regionId: Int?,
    @b_2("locality")
    val locality: String?,

    @b_2("isPartiallyHidden")
    val isPartiallyHidden: Boolean,

    @b_2("psid")
    val psid: String?,
    @b_2("expiredAt")
    val expiredAt: String?
)
