/*
 * A phone number with its country code, price and attached service entries.
 */
package app.dto

data class AvailablePhoneDto(
    val countryCode: String,
    val phoneNumber: String,
    val price: Double,
    val services: ArrayList<AvailablePhoneServiceDto>
)
