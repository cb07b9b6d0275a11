/*
 * Builds the states list as one title item followed by one row per state. Every row gets the same
 * colors and passes its holder to onStateClick when tapped.
 */
package app.secondphone.countries

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color

internal class StatesLazyListContent(
    val states: ArrayList<StateHolder>, val titleColor: Color,
    val selectedColor: Color, val dividerColor: Color,
    val accentColor: Color,
    val onStateClick: (StateHolder) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The item class is wrapped as a restartable composable lambda
        scope.item(
            key = "title", contentType = "title",
            content = composableLambdaInstance(-1970112790, true, TitleItem(titleColor))
                as (@Composable LazyItemScope.() -> Unit)
        )

        // States are keyed by name, so names must be unique within the list or the lazy layout
        // throws.
        scope.items(states, key = { it.name }) { state ->
            StateListItem(state, selectedColor, dividerColor, accentColor, onStateClick)
        }
    }
}
