/*
 * One service entry for an available phone, carrying only an image URL.
 */
package app.dto

data class AvailablePhoneServiceDto(
    val imageUrl: String
)
