/*
 * Result of a purchase attempt: a list of purchases, Cancelled or Failed.
 */
package app.dto

sealed interface PlayPurchaseResult {
    data class Purchases(
        val purchases: List<PlayPurchaseDto>,
    ) : PlayPurchaseResult

    data object Cancelled : PlayPurchaseResult

    data object Failed : PlayPurchaseResult
}
