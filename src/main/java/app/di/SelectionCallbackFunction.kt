/*
 * Applies a captured value to one more argument by kind. The branches are an injector call, a
 * selection-manager call, forwarding a search query as a DataPlanAction to a captured handler, or
 * storing a tooltip placement in captured state. Every branch except kind 0 returns Unit.
 */
package app.di

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import com.renbero.msdk.core.di.CommonInjector
import app.di2.DIContext
import app.dataplan.DataPlanAction
import app.lambdas.MutableState2
import app.plans.ui2.TooltipPlacement

// Runs one of several small callbacks on [captured], chosen by [kind].
class SelectionCallbackFunction(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CommonInjector.t(captured as CommonInjector, p1 as DIContext)
        1 -> { val b = captured as TextFieldSelectionManager; b.u(); Unit }
        2 -> { val b = captured as Function1<Any?, Any?>; b(DataPlanAction.OnSearchQueryChange(p1 as String)); Unit }
        else -> { val b = captured as MutableState2; b.setValue(p1 as TooltipPlacement); Unit }
    }
}
