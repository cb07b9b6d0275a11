/*
 * Holds one function object whose mode picks one of four bodies, each casting the stored x and y
 * and the call argument to the types that body needs. Mode 0 registers a keyed lazy list of wheel
 * picker items, mode 1 runs an optional action and then a required one, mode 2 forwards to a
 * graphics helper, and any other mode watches a flag. A mode paired with the wrong arguments fails
 * with a ClassCastException at the cast.
 */
package app.indicator

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.velrato.core.ui.compose.control.IndexAccessLambda
import com.velrato.core.ui.compose.control.IndexedItemLambda
import com.velrato.core.ui.compose.control.WheelItemContent

// Shared one-argument lambda; mode selects which body runs.
class ComposeLambda1(
    private val mode: Int,
    private val x: Any?,
    private val y: Any?,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val items = x as List<WheelPickerItem>
                // Each key comes from ComposeLambda2 in mode 0, which reads WheelPickerItem.key,
                // so keys must be unique within items, as lazy lists require.
                val listState = y as LazyListState
                (p1 as LazyListScope).items(
                    count = items.size,
                    key = IndexedItemLambda(
                        ComposeLambda2(0, 0),
                        items,
                    ),
                    contentType = IndexAccessLambda(items),
                    itemContent = composableLambdaInstance(
                        2039820996,
                        true,
                        WheelItemContent(items, listState)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }

            1 -> {
                val maybeAction = x as ((Any?) -> Unit)?
                val action = y as (Any?) -> Unit
                // A null optional action is skipped, and the required action still runs after it
                // with the same argument.
                maybeAction?.invoke(p1)
                action(p1)
            }

            2 -> androidx.compose.ui.graphics.g_2.a(
                p1 as L0.e_2,
                x as androidx.compose.ui.graphics.f_2,
                (y as androidx.compose.material3.u_2.a).a()
            )

            else -> {
                val onActivated = x as () -> Unit
                val wasActive = y as MutableState<Boolean>
                val change = p1 as H0.y_2
                // Fires only when the flag turns on, then remembers the latest flag.
                if (change.a() && !wasActive.value) {
                    onActivated()
                }
                // Storing the flag after the check means one call per rise: false then true fires
                // once, a second true does nothing, and a false re-arms it.
                wasActive.value = change.a()
            }
        }
        // Every mode returns Unit.
        return Unit
    }
}
