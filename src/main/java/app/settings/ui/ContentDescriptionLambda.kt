/*
 * Writes description through the receiver. Kinds 0 and 1 use b_2.f; every other kind sets
 * SemanticsProperties.M.
 */
package app.settings.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.b_2
import j1.z_2

class ContentDescriptionLambda(val description: String, val kind: Int) : (z_2) -> Unit {
    override fun invoke(receiver: z_2): Unit = when (kind) {
        0, 1 -> b_2.f(receiver, description)
        else -> receiver.a(SemanticsProperties.M, description)
    }
}
