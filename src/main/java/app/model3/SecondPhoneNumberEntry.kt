/*
 * Describes one offered phone number: its raw and display forms, price, SMS, call and MMS support,
 * number type, country, KYC and address needs, provider and optional region.
 */
package app.model3

import com.velrato.core.domain.entry.AddressRequirements
import com.velrato.core.domain.entry.NumberType

/**
 * impressionId and pickerService default to null, so callers may leave them out.
 */
data class SecondPhoneNumberEntry(
    val locality: String?,
    val phoneNumber: String,
    val friendlyPhoneNumber: String,
    val price: Double,
    val hasSms: Boolean,
    val hasCall: Boolean,
    val hasMms: Boolean,
    val phoneType: NumberType,
    val countryCode: String,
    val isKycRequired: Boolean,
    val addressRequirements: AddressRequirements,
    val phoneProvider: ProviderType,
    val region: String?,
    val regionId: Int?,
    val isPartiallyHidden: Boolean,
    val impressionId: String? = null,
    val pickerService: String? = null
): Model
