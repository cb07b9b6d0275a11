/*
 * Supplies the lower body of the plan list: a top-rounded box that shows the coupon input when
 * needed and then the buy button. Coupon events are wrapped in small action objects that forward
 * to onPurchaseAction, while the buy click goes straight to onBuyClick.
 */
package app.compose

import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.LabeledButton
import app.coupon.AppliedCouponUiState
import app.coupon.CouponInputSection
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction
import app.numbers.ui.ClickActionLambda
import app.plan.details.PlanScreenUiState
import app.ui.layout.TopRoundedBorderBox

class PurchaseBodyItem(
    val planModel: AppliedCouponUiState?,
    val purchaseState: PlanScreenUiState,
    val onPurchaseAction: (PlanDetailsAction) -> Unit,
    val couponInputPlaceholder: String?,
    val couponDefaultCode: String?,
    val onBuyClick: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        TopRoundedBorderBox(
            modifier = Modifier.padding(top = 20.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp)
            ) {
                // The coupon input is only offered while no coupon is applied
                if (planModel == null) {
                    // Each input event is wrapped in an action object over the same listener;
                    // StringActionLambda with kind 0 turns typed text into
                    // PlanDetailsAction.OnCouponChanged.
                    CouponInputSection(
                        purchaseState.couponInputState,
                        ClickActionLambda(onPurchaseAction, 1),
                        StringActionLambda(onPurchaseAction, 0),
                        PurchaseActionLambda(onPurchaseAction, 0),
                        Modifier.padding(bottom = 32.dp)
                    )
                }
                // The label is formatted with couponInputPlaceholder if set, else
                // couponDefaultCode, else an empty string; for example, a null placeholder and a
                // default code of SAVE10 give a label filled with SAVE10.
                LabeledButton(
                    label = stringResource(2131886476, couponInputPlaceholder ?: couponDefaultCode ?: ""),
                    variant = 0,
                    modifier = Modifier.padding(bottom = 43.dp),
                    onClick = onBuyClick
                )
            }
        }
    }
}
