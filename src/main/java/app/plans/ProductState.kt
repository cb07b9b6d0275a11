/*
 * Models what a product slot can show: a plan tied to an icc, a special offer tied to an id,
 * loading, or error. The plan and offer forms default to empty values, so they can be built bare.
 */
package app.plans

import app.offer.OfferPanelUiState
import app.offer.PlanCardUiState
import app.offer.PlanPanelUiState
import app.offer.SpecialOfferCardUiState

sealed interface ProductState {
    data class PlanState(
        val icc: String = "",
        val card: PlanCardUiState = PlanCardUiState(),
        val panel: PlanPanelUiState = PlanPanelUiState(),
    ): ProductState {
        /**
         * toString uses the short names Plan and Offer rather than the class names, and lists only
         * these three fields.
         */
        override fun toString(): String = "Plan(icc=$icc, card=$card, panel=$panel)"
    }
    data class OfferState(
        val offerId: Int = 0,
        val card: SpecialOfferCardUiState = SpecialOfferCardUiState(),
        val panel: OfferPanelUiState = OfferPanelUiState(),
    ): ProductState {
        override fun toString(): String = "Offer(offerId=$offerId, card=$card, panel=$panel)"
    }
    data object LoadingState: ProductState{
        override fun toString(): String = "Loading"
    }
    data object ErrorState: ProductState{
        override fun toString(): String = "Error"
    }
}
