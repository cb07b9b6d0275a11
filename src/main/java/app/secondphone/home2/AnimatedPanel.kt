/*
 * Holds a list and two callbacks and, inside an AnimatedVisibilityScope, hands them to
 * PhoneSelector with null as the fourth argument.
 */
package app.secondphone.home2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class AnimatedPanel(
    val items: kotlin.collections.List<Any>,
    val onItemClick: (Any) -> Unit,
    val onDone: () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        PhoneSelector(items, onItemClick, onDone, null)
    }
}
