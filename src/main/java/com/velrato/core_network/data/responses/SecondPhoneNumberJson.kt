/*
 * Describes one phone number entry as Gson parses it from JSON. It bundles the number's raw and
 * display forms, its country and region, its capabilities, its prices in money and in coins, its
 * provider, and its address and KYC requirements. Each @SerializedName fixes the JSON key, so
 * renaming a property or shrinking the code does not change the name used on the wire.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.responses.data.PhoneProviderJson
import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so a key missing from the JSON can still leave a
 * non-null property holding null at runtime.
 */
data class SecondPhoneNumberJson(
        @SerializedName("addressRequirements")
        val addressRequirements: AddressRequirementsJson,
        @SerializedName("numberType")
        val numberType: NumberTypeJson,
        @SerializedName("locality")
        val locality: String?,
        @SerializedName("phoneNumber")
        val phoneNumber: String,
        @SerializedName("friendlyPhoneNumber")
        val friendlyPhoneNumber: String,
        @SerializedName("capabilities")
        val capabilities: CapabilitiesJson,
        @SerializedName("isKycRequired")
        val isKycRequired: Boolean,
        @SerializedName("price")
        val price: Double,
        @SerializedName("countryIso")
        val countryIso: String,
        @SerializedName("coinsPrice")
        val coinsPrice: Double,
        @SerializedName("region")
        val region: String?,
        @SerializedName("regionId")
        val regionId: Int?,
        @SerializedName("pricing")
        val pricing: PricingJson?,
        @SerializedName("supportedPlatforms")
        val supportedPlatforms: List<PlatformJson>?,
        @SerializedName("provider")
        val provider: PhoneProviderJson,
        @SerializedName("isPartiallyHidden")
        val isPartiallyHidden: Boolean,
)
