/*
 * Selects one of three single-argument callbacks by caseIndex. Case 0 reduces a UiState by setting
 * its selection to the stored choice. Case 1 writes a document's title into a semantics scope. Any
 * other index sets the enabled flag on a repository's state, then invalidates its measurement, its
 * layout and its holder.
 */
package app.onboarding

import ui.verification.DocumentUiState
import app.payment.PaymentRepository
import com.velrato.feature_onboarding.first_choice.FirstChoiceContract
import kotlin.jvm.functions.Function1
import render.FocusNodeUtils
import node.StateHolder
import semantics.SemanticsScope

class StateMapper(
    val target: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val choice = target as FirstChoiceContract.Choice
            (p1 as UiState).copy(selection = choice)
        }
        1 -> {
            val document = target as DocumentUiState
            androidx.compose.ui.semantics.b_2.f(p1 as SemanticsScope, document.title)
            Unit
        }
        else -> {
            val enabled = p1 as Boolean
            (target as PaymentRepository).let {
                // Returns false when there is no state to update.
                it.state?.let { seq -> seq.enabled = enabled; FocusNodeUtils.nodeOf(it).invalidateMeasurement(); FocusNodeUtils.nodeOf(it).invalidateLayout(); StateHolder.invalidate(it); true } ?: false
            }
        }
    }
}
