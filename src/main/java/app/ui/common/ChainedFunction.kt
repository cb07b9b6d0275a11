/*
 * Acts as a one-argument function chosen by kind: kind 0 routes a bottom menu action, and any
 * other kind builds a BottomDrawerState.
 */
package app.ui.common

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import com.velrato.core.ui.widgets.BottomMenuAction

class ChainedFunction(
    val value: Any,
    val action: Function1<Any?, Any?>,
    val extra: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val onClose = value as () -> Any?
                val clicked = extra as MutableState<Boolean>
                val it = p1 as BottomMenuAction
                // Close always runs onClose, even when clicked is true; every other action is
                // forwarded only while clicked is false.
                if (it == BottomMenuAction.OnCloseClick) {
                    onClose.invoke()
                } else if (!clicked.value) {
                    action.invoke(it)
                }
                return Unit
            }
            else -> {
                // The argument is cast to the drawer's initial value, and a stored value of the
                // wrong type throws ClassCastException.
                return BottomDrawerState(
                    p1 as BottomDrawerValue,
                    value as Density,
                    action as (BottomDrawerValue) -> Boolean,
                    extra as A.g_2
                )
            }
        }
    }
}
