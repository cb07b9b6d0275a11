/*
 * Holds the JSON body for one phone identity. Gson fills it by reflection using the
 * @SerializedName keys, and the class has no logic of its own. A missing Boolean key reads as
 * false.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.responses.data.PhoneProviderJson
import com.google.gson.annotations.SerializedName

/**
 * AddressRequirementsJson, NumberTypeJson and CapabilitiesJson resolve from this package without
 * imports, while PhoneProviderJson comes from the data subpackage. Capabilities is the only object
 * field typed non-null.
 */
data class PhoneIdentityResponse(
    @SerializedName("provider")
    val provider: PhoneProviderJson?,

    @SerializedName("addressRequirements")
    val addressRequirements: AddressRequirementsJson?,

    @SerializedName("numberType")
    val numberType: NumberTypeJson?,

    @SerializedName("beta")
    val beta: Boolean,

    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("friendlyPhoneNumber")
    val friendlyPhoneNumber: String?,

    @SerializedName("capabilities")
    val capabilities: CapabilitiesJson,

    @SerializedName("isKycRequired")
    val isKycRequired: Boolean,

    @SerializedName("countryIso")
    val countryIso: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("regionId")
    val regionId: Int?,
    @SerializedName("locality")
    val locality: String?,

    @SerializedName("isPartiallyHidden")
    val isPartiallyHidden: Boolean,

    @SerializedName("psid")
    val psid: String?,
    @SerializedName("expiredAt")
    val expiredAt: String?
)
