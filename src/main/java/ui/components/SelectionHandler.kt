/*
 * Adapts an untyped callback: kind 0 casts the value to a tab and sends a tab-click event, while
 * every other kind casts it to Boolean and sends a coupon-field focus event.
 */
package ui.components

import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEvent
import com.velrato.feature_top_up_balance.presentation.subscriptions.SubscriptionsEvent
import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsContract

// Wraps the received value into the event chosen by [kind] and passes it on.
class SelectionHandler(
    val onSelect: (Any) -> Unit,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        // A value of the wrong type for the kind throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                onSelect(SubscriptionsEvent.OnTabClick(arg as TopUpSubscriptionsContract.Tab))
            }
            else -> {
                onSelect(PhoneDetailsEvent.OnCouponFieldFocusChanged(arg as Boolean))
            }
        }
    }
}
