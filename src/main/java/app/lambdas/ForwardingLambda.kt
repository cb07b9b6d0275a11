/*
 * Adapts a single-argument callback according to branch. Branch 0 passes a Long straight to the
 * delegate and returns its result. The other branches wrap a String in an event or action object,
 * forward it and return Unit, and any branch above 3 takes the last case.
 */
package app.lambdas

import com.velrato.feature.payment.internal.ui.bundle_checkout.BundleCheckoutAction
import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEvent
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent
import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent

class ForwardingLambda(
    val delegate: (Any?) -> Any?,
    val branch: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                // Unlike the other branches, this one returns the delegate's result.
                val value = delegate(p1 as Long)
                return value
            }
            1 -> {
                delegate(BundleCheckoutAction.OnMethodClick(p1 as String))
                return Unit
            }
            2 -> {
                delegate(SecondPhoneEvent.OnAvailableNumberClick(p1 as String))
                return Unit
            }
            3 -> {
                delegate(NumberScreenEvent.OnNumberClick(p1 as String))
                return Unit
            }
            else -> {
                delegate(PhoneDetailsEvent.OnCouponChanged(p1 as String))
                return Unit
            }
        }
    }
}
