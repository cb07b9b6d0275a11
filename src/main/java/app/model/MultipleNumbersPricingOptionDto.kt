/*
 * Holds one multi-number pricing option: duration, quantity, totals, per-unit prices and discount
 * metadata.
 */
package app.model

data class MultipleNumbersPricingOptionDto(
    val months: Int,
    val quantity: Int,
    val price: Double,
    val coinsPrice: Double,
    val unitPrice: Double,
    val unitCoinsPrice: Double,
    val discount: DiscountMetaDto
)
