/*
 * Callback with two modes chosen by the constructor used. Mode 0 registers the handler in the link
 * scope's list c and returns TextLinkScope.a for it; mode 1 ignores its string argument and calls
 * the handler with the row state's uuid.
 */
package R

import androidx.compose.foundation.text.TextLinkScope
import app.phone.validation.VerificationRowUiState

class TextLinkScopeCallback : (Any?) -> Any? {
    val kind: Int
    val handler: Function1<*, *>
    val target: Any

    constructor(
        target: TextLinkScope,
        block: Function1<*, *>,
    ) {
        kind = 0
        this.target = target
        this.handler = block
    }

    constructor(
        onLinkClick: Function1<*, *>,
        state: VerificationRowUiState,
    ) {
        kind = 1
        this.handler = onLinkClick
        this.target = state
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = target as TextLinkScope
                p1 as l0.G_2
                val callbacks = scope.c
                val link = handler as (G0_2) -> Unit
                // Each call adds the handler again, so repeated calls leave duplicates in the
                // list.
                callbacks.add(link)
                return TextLinkScope.a(scope, link)
            }
            else -> {
                val holder = target as VerificationRowUiState
                // The string is only type-checked; the handler always receives the stored uuid
                // instead.
                p1 as String
                (handler as (String) -> Unit).invoke(
                    holder.uuid
                )
                return Unit
            }
        }
    }
}
