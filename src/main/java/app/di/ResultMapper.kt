/*
 * Holds stateless mappings chosen by dispatchIndex, mostly state copies that toggle loading or
 * panel flags, with three indices that ignore the receiver and return Unit.
 */
package app.di

import app.call.ui.CallUiState
import app.offer.ui2.OfferUiState
import app.plan.details.PlanScreenUiState
import com.renbero.msdk.core.di.CommonInjector
import kodein.support.ContextBinding
import ui.verification.VerificationUiState

class ResultMapper(@JvmField val dispatchIndex: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = when (dispatchIndex) {
        0 -> CommonInjector.j(receiver as ContextBinding)
        // Showing the keypad also hides the audio output, so the two panels are never both flagged
        // shown here.
        1 -> (receiver as CallUiState).copy(isKeypadShown = true, isAudioOutputShown = false)
        2 -> (receiver as VerificationUiState).copy(isLoading = false)
        // copy() with no arguments returns a new instance equal to the receiver.
        3 -> (receiver as PlanScreenUiState).copy()
        4 -> Unit
        5 -> Unit
        6 -> Unit
        else -> (receiver as OfferUiState).copy(isLoading = false)
    }
}
