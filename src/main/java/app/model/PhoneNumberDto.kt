/*
 * Carries one purchasable phone number from the network response to the domain entry. phoneNumber
 * may be null or blank, and toPhoneNumberEntries drops such DTOs. monthlyCoinsPrice is 0.0 when no
 * one-month option was found.
 */
package app.model

import com.velrato.core_network.data.responses.AddressRequirementsJson
import com.velrato.core_network.data.responses.NumberTypeJson
import com.velrato.core_network.data.responses.data.PhoneProviderJson

data class PhoneNumberDto(
    val phoneNumber: String?,
    val friendlyPhoneNumber: String?,
    val locality: String?,
    val numberType: NumberTypeJson?,
    val addressRequirements: AddressRequirementsJson?,
    val provider: PhoneProviderJson?,
    val hasVoice: Boolean,
    val hasSms: Boolean,
    val hasMms: Boolean,
    val isKycRequired: Boolean,
    val countryIso: String,
    val region: String?,
    val regionId: Int?,
    val isPartiallyHidden: Boolean,
    val monthlyCoinsPrice: Double,
    val impressionId: String?
)
