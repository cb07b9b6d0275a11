/*
 * Describes one phone number as a flat record: its raw and friendly formats, coin price, SMS, call
 * and MMS flags, provider, region and KYC or address requirements.
 */
package app.model

data class PhoneIdentityDto(
    val locality: String?,
    val phoneNumber: String,
    val friendlyPhoneNumber: String,
    val coinsPrice: Double,
    val hasSms: Boolean,
    val hasCall: Boolean,
    val hasMms: Boolean,
    val numberType: String?,
    val countryIso: String,
    val isKycRequired: Boolean,
    val addressRequirements: String?,
    val provider: String,
    val region: String?,
    val regionId: Int?,
    val isPartiallyHidden: Boolean
)
