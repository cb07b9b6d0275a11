/*
 * Turns a String id into one event chosen by tag and passes it to onEvent: tag 0 parses the id as
 * an Int, tag 1 wraps it in AvailableNumbersOfferAction.OnOfferClick, and any other tag wraps it
 * in PhoneDetailsEvent.OnCouponChanged.
 */
package plan.details.ui

import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEvent
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferAction

internal class IdEventMapper(
    private val onEvent: (Any?) -> Unit,
    private val tag: Int
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        val onOfferClick: Any
        when (tag) {
            0 -> {
                val id2 = id
                // "42" sends the Int 42, while a non-numeric id such as "abc" parses to null and
                // no event is sent.
                val bundleId = id2.toIntOrNull()
                if (bundleId != null) {
                    onEvent(bundleId)
                }
            }

            1 -> {
                val id2 = id
                onOfferClick = AvailableNumbersOfferAction.OnOfferClick(id2)
                onEvent(onOfferClick)
            }

            else -> {
                val id2 = id
                val onCouponChanged = PhoneDetailsEvent.OnCouponChanged(id2)
                val p1 = onCouponChanged as Any?
                onEvent(p1)
            }
        }
    }
}
