/*
 * Three one-argument callbacks over tag, chosen by kind. Kind 0 passes tag to b_2.f, kind 1 copies
 * UiState with the unicodeWrap of tag as friendName, and the others set isLoadingPrices.
 */
package app.settings.ui

import androidx.compose.ui.semantics.b_2
import app.hilt.fragment.UiState
import app.locale.unicodeWrap
import j1.z_2
import app.dialogs.UiState as DialogUiState

/** A one-argument callback whose behaviour is selected by [kind]. */
class SemanticsTagLambda(val tag: String, val kind: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any = when (kind) {
        0 -> Unit.also { b_2.f(o as z_2, tag) }
        1 -> (o as UiState).copy(friendName = unicodeWrap(tag))
        else -> (o as DialogUiState).copy(isLoadingPrices = tag)
    }
}
