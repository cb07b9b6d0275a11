/*
 * Runs one action chosen by tag: 0 and 1 send PlanDetailsAction.OnCouponSelectorClick or
 * AlignmentAction.OnCenterClick to receiver used as a function, and any other tag opens a URL read
 * from the fragment's resources.
 */
package plan.details.ui

import app.locale.openUrl
import com.velrato.core.ui.widgets.AlignmentAction
import com.velrato.feature.mobile_data.api.ui.plan_details.PlanDetailsFragment
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction

internal class UiActionCallback(
    private val receiver: Any?,
    private val tag: Int
) : Function0<Unit> {
    override fun invoke() {
        when (tag) {
            0 -> {
                (receiver as Function1<Any?, Any?>).invoke(PlanDetailsAction.OnCouponSelectorClick)
            }

            1 -> {
                (receiver as Function1<Any?, Any?>).invoke(AlignmentAction.OnCenterClick)
            }

            else -> {
                // receiver must be a PlanDetailsFragment here or the cast throws, and
                // requireActivity throws when the fragment is not attached.
                val fragment = receiver as PlanDetailsFragment
                fragment.requireActivity().openUrl(fragment.getString(2131887178))
            }
        }
    }
}
