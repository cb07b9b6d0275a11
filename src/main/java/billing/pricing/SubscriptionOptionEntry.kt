/*
 * Immutable model tying a store product id to a coin grant and an optional base plan id.
 */
package billing.pricing

import app.model3.Model

data class SubscriptionOptionEntry(
    val storeProductId: String,
    val coinsGrant: Double,
    val basePlanId: String?,
) : Model
