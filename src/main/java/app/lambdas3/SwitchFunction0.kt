/*
 * Runs one of four zero-argument actions chosen by arity: calling q1(125) on the receiver,
 * resetting an a0.t_2 node and reporting true, sending empty text to an onboarding listener, or
 * starting a purchase from a fragment.
 */
package app.lambdas3

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhonePurchaseViewModel

class SwitchFunction0(receiver: Any?, arity: Int) : Function0<Any?> {
    @JvmField val arity: Int = arity
    @JvmField val receiver: Any? = receiver

    override fun invoke(): Any? {
        when (arity) {
            0 -> return (receiver as z1.d_2).q1(125)
            1 -> {
                val node = receiver as a0.t_2
                // A is cleared before the follow-up calls, each of which receives the same node.
                node.A = null
                c1.f_2.f(node).U()
                c1.f_2.f(node).T()
                c1.o_2.a(node)
                return true
            }
            2 -> {
                (receiver as AdaptiveOnboardingListener).onTextEntered("")
                return Unit
            }
            else -> {
                val fragment = receiver as SecondPhoneDetailsFragment
                val model: SecondPhonePurchaseViewModel = fragment.purchaseViewModel
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch can only run while it is attached.
                val activity = fragment.requireActivity()
                model.purchase(activity)
                return Unit
            }
        }
    }
}
