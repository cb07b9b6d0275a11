/*
 * Describes an in-app product's price, coin price, flags and currency, defaulting to USD.
 */
package app.dto

data class InAppDto(
    val id:String,
    val price:Double,
    val priceCoins:Double,
    val isActive:Boolean,
    val isSub:Boolean,
    val currency: String = "USD"
)
