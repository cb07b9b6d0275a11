/*
 * Composable lambda that reads four fields from PlanScreenUiState and passes them with the four
 * callbacks to PlanPaneContent, skipping the work through O when bits 0 and 4 of changed allow it.
 */
package plan.details.ui

import androidx.compose.runtime.Composer
import com.velrato.feature.mobile_data.internal.ui.plan_details.ui.PlanPaneContent
import app.plan.details.PlanScreenUiState

internal class TopRoundedBorderContent2(
    private val state: PlanScreenUiState,
    private val onPlanSelected: (String) -> Unit,
    private val onPayClick: () -> Unit,
    private val onRetryClick: () -> Unit,
    private val onBackClick: () -> Unit
) : am.n_2 {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            // The local names differ from the fields they read: coupon holds showBonusSection,
            // showBonus holds couponInput and couponInput holds isCouponSelected; PlanPaneContent
            // receives them after summary in that order.
            val summary = state.summary
            val coupon = state.showBonusSection
            val showBonus = state.couponInput
            val couponInput = state.isCouponSelected
            PlanPaneContent(
                summary,
                coupon,
                showBonus,
                couponInput,
                onPlanSelected,
                onPayClick,
                onRetryClick,
                onBackClick,
                composer,
                0
            )
        } else {
            composer.O()
        }
        return Unit
    }
}
