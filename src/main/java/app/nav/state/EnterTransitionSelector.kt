/*
 * Picks the enter or pop-enter lambda for a transition segment. The forward enter lambda is used
 * only when the navigator's flag c and popping are both false. If either is true, popEnter is
 * used. The chosen lambda receives the whole segment.
 */
package app.nav.state

import S2.K_2
import androidx.navigation.compose.ComposeNavigator
import l0.U0_2
import androidx.compose.runtime.MutableState

/** Chooses the enter transition for the target entry, the pop variant while popping. */
class EnterTransitionSelector(
    val navigator: ComposeNavigator,
    val popEnter: Function1<Any?, Any?>,
    val enter: Function1<Any?, Any?>,
    val popping: MutableState<Boolean>,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val segment = o as z.e_2<*>
        // Throws ClassCastException if the target entry's destination is not a
        // ComposeNavigator.Destination.
        val destination = (segment.b() as S2.u_2).b as ComposeNavigator.Destination
        // This check must match the one in ExitTransitionSelector, so that enter and exit choose
        // the same forward or pop pair.
        if (!((navigator.c as U0_2<*>).value as Boolean) && !popping.value) {
            K_2.f
            // The hierarchy is walked, but no destination overrides the transition.
            for (parent in K_2.a_2.b(destination)) {
                if (parent is ComposeNavigator.Destination) {
                    continue
                }
                if (parent is androidx.navigation.compose.a_2.a_3) {
                }
            }
            return enter.invoke(segment) as z.m_2
        }
        K_2.f
        for (parent in K_2.a_2.b(destination)) {
            if (parent is ComposeNavigator.Destination) {
                continue
            }
            if (parent is androidx.navigation.compose.a_2.a_3) {
            }
        }
        return popEnter.invoke(segment) as z.m_2
    }
}
