/*
 * Closed set of three purchase kinds (coin top-up, discounted bundle, phone number), so an
 * exhaustive when can branch over every case without an else.
 */
package app.model3

sealed class Purchase2 : Model {
    data class TopUpPurchase(
        val coins: Double,
        val price: Double,
        val currency: String,
    ) : Purchase2()

    data class MobilePurchase(
        val bundle: EsimBundleEntry,
        val discountPercent: Int,
        val fullPrice: Double,
        val currency: String,
    ) : Purchase2()

    /**
     * Keeps the full price and the total cost as separate fields, plus the coins used.
     */
    data class NumberPurchase(
        val countryIso: String,
        val monthCount: Int,
        val phoneNumber: String,
        val fullPrice: Double,
        val phoneCount: Int,
        val currency: String,

        val totalCost: Double,
        val usedCoins: Double,
    ) : Purchase2()
}
