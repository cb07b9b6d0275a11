/*
 * Holds one available profile offer: its coverage scope, optional days and megabytes, image, price
 * and currency.
 */
package app.dto

data class AvailableProfileDto(
    val coverage: Scope,
    val days: Int?,
    val image: String,
    val megabytes: Int?,
    val price: Double,
    val priceCurrency: String,
)
