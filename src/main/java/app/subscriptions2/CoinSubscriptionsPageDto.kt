/*
 * One page of coin subscriptions, plus a flag that says whether more follow.
 */
package app.subscriptions2

data class CoinSubscriptionsPageDto(
    val items: ArrayList<CoinSubscriptionDto>,
    val hasMore: Boolean
)
