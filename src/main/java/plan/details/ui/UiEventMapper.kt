/*
 * Wraps a String in an action chosen by tag and hands it to onEvent: tag 0 gives
 * PlanDetailsAction.OnCouponChanged, and any other value gives MethodPickerAction.OnMethodClick.
 */
package plan.details.ui

import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction
import com.velrato.feature.payment.internal.ui.method_picker.MethodPickerAction

internal class UiEventMapper(
    private val onEvent: (Any?) -> Unit,
    private val tag: Int
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        when (tag) {
            0 -> {
                val onCouponChanged = PlanDetailsAction.OnCouponChanged(s)
                onEvent(onCouponChanged)
            }

            else -> {
                val onMethodClick = MethodPickerAction.OnMethodClick(s)
                onEvent(onMethodClick)
            }
        }
    }
}
