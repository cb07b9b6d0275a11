package app.model3

import kotlin.math.roundToInt

/**
 * A Model class that represents a bonus entry (for mobile data or top up cases).
 *
 * @param eligible If `true` a user is eligible for the bonus
 * @param minAmountCents The minimal amount of purchase for bonus
 * @param currency The currency applicable for [minAmountCents]
 */
data class BonusOfferEntry(
    val eligible: Boolean,
    val minAmountCents: Int,
    private val currency: String = "USD"
) : Model {
    /**
     * Check whether the minimal amount is met. If [currency] is different this will return `false`.
     *
     * @param amount The amount to check against [minAmountCents]
     * @param currency The currency of [amount]
     * @return `true` if [amount] (in [currency]) meets [minAmountCents]
     */
    fun meetsMinAmount(amount: Double, currency: String): Boolean =
        currency == this.currency &&
            ((amount * 100).roundToInt() >= minAmountCents)
}
