package app.payment3

import app.model3.Model

/**
 * What a store is being asked to charge for — one case per purchase this client
 * performs, carrying the data of that purchase.
 */
sealed interface PurchaseRequest : Model {

    /** Subscribe to a bundle. */
    data class BundleSubscribe(
        val paymentCode: String,
        val coupon: String?,
        val crossSellOrigin: String?,
        val fromPriceComparison: Boolean,
    ) : PurchaseRequest

    /** Pay a subscription renewal. */
    data class BundleRenew(
        val subscriptionId: Int,
        val coupon: String?,
    ) : PurchaseRequest

    /** Buy a bundle as a one-off. */
    data class BundlePurchase(
        val paymentCode: String,
        val coupon: String?,
        val crossSellOrigin: String?,
        val fromPriceComparison: Boolean,
    ) : PurchaseRequest

    /** Top up a bundle. */
    data class BundleTopUp(
        val paymentCode: String,
        val coupon: String?,
    ) : PurchaseRequest

    /** Top up the balance by a custom amount. */
    data class BalanceTopUp(
        val amountCents: Int,
        val description: String,
    ) : PurchaseRequest
}
