/*
 * Passes tag to b_2.f for the receiver, whatever kind holds.
 */
package app.settings.ui

import androidx.compose.ui.semantics.b_2
import j1.z_2

class TestTagSemanticsLambda(val tag: String, val kind: Int) : (z_2) -> Unit {
    override fun invoke(receiver: z_2): Unit = b_2.f(receiver, tag)
}
