/*
 * Converts an in-app product DTO into an InAppEntry and prefers Play store pricing data when a
 * Play product is supplied.
 */
package app.dto

import format.CurrencyFormatter
import app.model3.InAppEntry

// Maps the DTO to the domain model
fun InAppDto.toProduct(playProduct: PlayProductDto?): InAppEntry {
    val price = this.price
    val currency = this.currency
    val coins = this.priceCoins
    val productId = this.id
    val isActive = this.isActive
    val isSub = this.isSub

    // Without a Play product, CurrencyFormatter builds the display price from the DTO's own price
    // and currency.
    val formattedPrice = playProduct?.formattedPrice
        ?: CurrencyFormatter.formatCurrency(price, currency, 2)
    // A null Play product yields no base plans and an empty price map instead of failing.
    val basePlanIds = playProduct?.getBasePlanIds() ?: emptyList()
    val offerDetails = playProduct?.getFormattedPrices() ?: emptyMap()

    return InAppEntry(
        id = productId,
        price = price,
        priceCoins = coins,
        isActive = isActive,
        isSub = isSub,
        formattedPrice = formattedPrice,
        basePlanIds = basePlanIds,
        basePlanFormattedPrices = offerDetails
    )
}
