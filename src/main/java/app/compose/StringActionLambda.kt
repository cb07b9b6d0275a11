/*
 * Forwards a string from the UI to one of two listeners, chosen by kind.
 */
package app.compose

import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel

class StringActionLambda(
    val target: Any,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // kind must match what target holds: 0 for a PlanDetailsAction listener, any other value
        // for a MobileDataMainViewModel; otherwise the cast throws.
        when (kind) {
            0 -> {
                val listener = target as (PlanDetailsAction) -> Unit
                listener(PlanDetailsAction.OnCouponChanged(value))
            }
            else -> {
                val vm = target as MobileDataMainViewModel
                vm.onAction(MobileDataAction.OnAvailableProfileClick(value))
            }
        }
    }
}
