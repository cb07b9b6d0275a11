/*
 * Maps one argument to one result per kind. It turns an Int into a one-dimensional animation
 * vector, passes a module through the injector, returns a fixed copy of a form state, and sets a
 * Unit-valued semantics property on a receiver. The remaining kinds only cast their argument and
 * return Unit.
 */
package app.lambdas

import android.webkit.WebView
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsProperties
import com.renbero.msdk.core.di.CommonInjector
import di.Module
import forms.FormState
import nodes.SemanticsReceiver

class UnitMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> { val i = p as Int; AnimationVector1D(i.toFloat()) }
        1 -> { p as Placeable.PlacementScope; Unit }
        2 -> CommonInjector.K(p as Module)
        3 -> { p as WebView; Unit }
        4 -> { val a = p as FormState; FormState.copy(a, null, null, false, false, null, 0, 59) }
        else -> { val z = p as SemanticsReceiver; z.set(SemanticsProperties.y, Unit); Unit }
    }
}
