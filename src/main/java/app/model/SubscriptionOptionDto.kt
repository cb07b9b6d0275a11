/*
 * Describes a store subscription offer: visibility flag, product id, coin grant and base plan.
 */
package app.model

data class SubscriptionOptionDto(
    val showSubscriptionInsteadOfOneTime: Boolean,
    val storeProductId: String?,
    val coinsGrant: Double,
    val basePlanId: String?,
)
