/*
 * Runs one of seven zero-argument actions on a captured object, chosen by arity. These read the
 * current anchors, set an l0_2 value to false, invoke a captured function, run injection hooks,
 * send CallClick or OnVerificationClick actions, or return the text of qh.V_2's next value. Only
 * branches 0 and 5 return a value; the others return Unit.
 */
package app.lambdas3

import app.injection.fragment.InjectionHooks
import app.phone.purchase.SecondPhoneAction
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsAction

class SwitchFunction0Bound(captured: Any?, arity: Int) : Function0<Any?> {
    @JvmField val arity: Int = arity
    @JvmField val captured: Any? = captured

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (arity) {
            0 -> return (captured as AnchorsHolder<*>).currentAnchors()
            1 -> {
                (captured as l0.l0_2).setValue(false)
                return Unit
            }
            2 -> {
                (captured as Function0<*>).invoke()
                return Unit
            }
            3 -> {
                (captured as InjectionHooks).run()
                return Unit
            }
            4 -> {
                (captured as Function1<Any?, Any?>).invoke(ContactDetailsAction.CallClick)
                return Unit
            }
            5 -> return (captured as qh.V_2).next().toString()
            else -> {
                (captured as SecondPhoneDetailsFragment).detailsViewModel.onAction(SecondPhoneAction.OnVerificationClick)
                return Unit
            }
        }
    }
}
