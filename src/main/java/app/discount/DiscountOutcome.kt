package app.discount

import app.model3.Model
import com.velrato.core.domain.entry.pricing.DiscountSourceEntry

/**
 * What the user's coupon does for a period. Exactly one of three states.
 *
 * [value] is the percent/amount the coupon grants; it rides along with every state.
 */
sealed interface DiscountOutcome : Model {
    /**
     * In resolve this is computed from the settings before the state is chosen, so it does not
     * depend on the state. It is null when neither a positive amount nor a valid percent is set.
     */
    val value: DiscountValue?

    /** The coupon applies to this period. */
    data class Applied(override val value: DiscountValue?, val maxReached: Boolean) : DiscountOutcome

    /**
     * Another discount source wins over the coupon for this period. Carries the [winner] source
     * and its [winnerPercent].
     */
    data class Lost(
        override val value: DiscountValue?, val winner: DiscountSourceEntry, val winnerPercent: Double,
    ) : DiscountOutcome

    /**
     * The coupon can't be applied to this period. [code] is the restriction code when the period
     * is restricted by code, null otherwise.
     */
    data class NotApplicable(override val value: DiscountValue?, val code: String?) : DiscountOutcome
}
