/*
 * Sets a node's contentDescription to the label. Both branches of kind do the same thing, so kind
 * does not change the result.
 */
package app.ui.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Writes [label] into the semantics of a node. */
internal class SemanticsLabelSetter(
    private val label: String,
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) = when (kind) {
        0 -> { p1.contentDescription = label }
        else -> { p1.contentDescription = label }
    }
}
