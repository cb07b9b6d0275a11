/*
 * Turns one plan option's UI state into a lazy-list item: when the list invokes it, it keeps only
 * the click handlers the state marks clickable and hands them, with the coupon state, plan id and
 * a padded modifier, to renderItemCard.
 */
package app.compose

import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.AppliedCouponUiState
import app.plan.details.PlanPaywallItemUiState

/**
 * Holds everything the card needs, so the list can later call it as a plain item-content function.
 */
class PlanCardItem(
    val optionState: PlanPaywallItemUiState,
    val planModel: AppliedCouponUiState?,
    val planId: String,
    val onAmountClick: () -> Unit,
    val onCoverageClick: () -> Unit,
    val onDurationClick: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {

    @Composable
    override operator fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // A click handler is only passed on when the plan allows changing that option
        val amountClick = if (optionState.amountClickable) {
            onAmountClick
        } else null
        val coverageClick = if (optionState.coverageClickable) {
            onCoverageClick
        } else null
        val durationClick = if (optionState.durationClickable) {
            onDurationClick
        } else null
        // Top and side padding are 20dp each; the bottom gets none.
        val cardModifier = Modifier
            .padding(top = 20.dp)
            .padding(horizontal = 20.dp)
        renderItemCard(optionState, planModel, planId, amountClick, coverageClick, durationClick, cardModifier)
    }
}
