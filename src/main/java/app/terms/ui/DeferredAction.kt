/*
 * Runs one of four deferred actions chosen by kind, each casting its inputs from first and second,
 * so a mismatched argument throws ClassCastException. Kind 0 opens a terms link's url through the
 * callback held in a MutableState, kind 1 focuses a field and shows the keyboard, kind 2 clears
 * the card presenter's selected method and then calls second with a fixed value, and any other
 * kind sends a capability tab click event.
 */
package app.terms.ui

import app.payment.ui.CardRemovePresenter
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent
import com.renbero.msdk.ui.presentation.main.c_2
import com.renbero.msdk.ui.presentation.main.d_2
import androidx.compose.ui.focus.FocusRequester
import input.KeyboardController
import androidx.compose.runtime.MutableState

class DeferredAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                first as TermsLink
                @Suppress("UNCHECKED_CAST")
                val openLink = second as MutableState<(String) -> Unit>
                // Returns true once the callback has run.
                true.also {
                    openLink.value(first.url)
                }
            }
            1 -> {
                val keyboard = first as KeyboardController?
                val focus = second as FocusRequester
                // A failed focus request is ignored.
                runCatching {
                    focus.requestFocus()
                }
                // The keyboard is shown even when focus failed, and skipped when no controller was
                // given.
                keyboard?.show()
                Unit
            }
            2 -> {
                first as CardRemovePresenter
                second as d_2
                first.selectMethod(null)
                second.i(c_2.j_2.a)
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onEvent = first as (Any?) -> Any?
                onEvent(NumberScreenEvent.OnCapabilityTabClick(second as CapabilityTabUiState))
                Unit
            }
        }
}
