/*
 * Writes a semantics value built from l_2.a(" ", label) when showLabel is true; otherwise the
 * label is left out.
 */
package app.menu

class OptionalLabelSemantics(
    @JvmField val showLabel: Boolean,
    @JvmField val label: String
) : (j1.z_2) -> Unit {

    override fun invoke(receiver: j1.z_2) {
        androidx.compose.ui.semantics.b_2.f(receiver, "" + (if (showLabel) com.google.firebase.messaging.l_2.a(" ", label) else ""))
    }
}
