/*
 * Describes one in-app product with its price, coin price, and formatted prices keyed by base plan
 * ID.
 */
package app.model3

data class InAppEntry(
    val id: String,
    val price: Double,
    val priceCoins: Double,
    val currency: String = "USD",
    val isActive: Boolean,
    val isSub: Boolean,
    val formattedPrice: String,
    val basePlanIds: List<String>,
    val basePlanFormattedPrices: Map<String, String>
) : Model
