/*
 * Holds the display-ready values of one second phone, including expiry and selection flags.
 */
package app.secondphone.home

data class PhoneRow(
    val phoneNumber: String,
    val countryCode: String,
    val name: String?,
    val typeDisplay: String,
    val phoneNumberFormatted: String,
    val expiredAtText: String,
    val isExpired: Boolean,
    val isSelected: Boolean
)
