/*
 * Bundles three callbacks behind one two-argument function, picked by kind: forwarding a created
 * address to two view models, drawing a NumberText, and releasing what a removed slot held. Only
 * the text variant has its own constructor. The others are built through the primary constructor
 * with kind 0 or any other value, and first and second must match the types each branch casts them
 * to.
 */
package app.verification.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import app.ui.compose7.NumberText
import com.velrato.feature_verification.verification_process.VerificationProcessAction
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.feature_verification.verification_process.create_address.CreateAddressEffect
import com.velrato.feature_verification.verification_process.validation.VerificationAction
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel
import composeflags.updateFlags
import composeruntime.NodeLifecycleCallback
import composeruntime.ObserverHolder
import composeruntime.ReusableObserver
import composeruntime.clearSlot
import dispatch.RemovalDispatcher
import slots.SlotEditor

class ValidationEffectHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    constructor(text: String, modifier: Modifier, changed: Int) : this(1, text, modifier)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // kind selects which of the bundled callbacks this instance runs
        when (kind) {
            0 -> {
                val viewModel = first as VerificationValidationViewModel
                val processViewModel = second as VerificationProcessViewModel
                val effect = p1 as CreateAddressEffect
                p2 as Boolean
                when(effect) {
                    is CreateAddressEffect.AddressCreated -> {
                        // The session id goes to the validation view model first, then the same id
                        // is reported to the process view model as OnAddressCreated.
                        viewModel.onAction(VerificationAction.OnAddressSidReceived(effect.sessionId))
                        processViewModel.handleAction(VerificationProcessAction.OnAddressCreated(effect.sessionId))
                    }
                }
            }

            1 -> {
                val text = first as String
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                NumberText(text, modifier, composer, updateFlags(49))
            }

            else -> {
                val dispatcher = first as RemovalDispatcher
                val slotEditor = second as SlotEditor
                val slotIndex = p1 as Int
                // Release whatever the removed slot was holding
                if (p2 is NodeLifecycleCallback) {
                    // Lifecycle callbacks are only queued on the dispatcher's deactivating list
                    // here; the slot is not cleared for them.
                    dispatcher.deactivating.add(p2)
                } else if (p2 !is ReusableObserver) {
                    if (p2 is ObserverHolder) {
                        // The slot is cleared before the dispatcher is told the holder was
                        // forgotten.
                        clearSlot(slotEditor, slotIndex, p2)
                        dispatcher.onForgotten(p2)
                    } else if (p2 is ScopeUpdateScope) {
                        clearSlot(slotEditor, slotIndex, p2)
                        p2.d()
                    }
                }
            }
        }
        return Unit
    }
}
