package app.nav.state

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.Composable
import androidx.navigation.compose.ComposeNavigator
import l0.U0_2
import l0.Y0_2
import androidx.compose.runtime.MutableState

/**
 * Animated content for one target entry. Unless popping or settled on [currentEntry],
 * the last visible entry equal to the target is shown; nothing is shown if there is none.
 */
fun navHostContentRenderer(
    transitionState: SeekableTransitionState<S2.u_2>,
    currentEntry: S2.u_2,
    saveableStateHolder: z0.i_2,
    popping: MutableState<Boolean>,
    visibleEntries: Y0_2<List<S2.u_2>>,
): @Composable z.c_2.(S2.u_2) -> Unit = { targetEntry ->
    val isCurrent = (transitionState.c as U0_2<*>).value == currentEntry
    val entry = if (!popping.value && !isCurrent) {
        // The last match picks the newest visible instance equal to the target, and a null result
        // renders nothing.
        visibleEntries.value.lastOrNull { targetEntry == it }
    } else {
        // While popping or settled on the current entry, the target is shown as is, without
        // checking that it is visible.
        targetEntry
    }
    entry?.let {
        ProvideEntryLocals(it, saveableStateHolder) {
            (it.b as ComposeNavigator.Destination).content(this, it)
        }
    }
}
