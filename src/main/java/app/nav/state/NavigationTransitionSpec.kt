/*
 * Builds the content transform for a transition segment and keeps a z-index per entry id in
 * zIndices. The same map is read and written on every call, so its values build up across
 * transitions. The enter, exit and size lambdas all receive the same segment.
 */
package app.nav.state

import androidx.navigation.compose.ComposeNavigator
import l0.U0_2
import l0.Y0_2
import androidx.compose.runtime.MutableState
import x.G_2

/**
 * Content transform between two entries. Entries that are no longer visible get no
 * animation; otherwise the target is placed above or, while popping, below the initial entry.
 */
class NavigationTransitionSpec(
    val zIndices: G_2<String>,
    val navigator: ComposeNavigator,
    val enter: Function1<Any?, Any?>,
    val exit: Function1<Any?, Any?>,
    val sizeTransform: Function1<Any?, Any?>,
    val visible: Y0_2<List<S2.u_2>>,
    val popping: MutableState<Boolean>,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val segment = o as z.e_2<*>
        if (visible.value.contains(segment.d())) {
            val initialId = (segment.d() as S2.u_2).f
            // An initial entry with no recorded z-index is stored at 0 before use.
            val index = zIndices.a(initialId)
            var zIndex: Float
            if (index >= 0) {
                zIndex = zIndices.c[index]
            } else {
                zIndices.d(initialId, 0.0f)
                zIndex = 0.0f
            }
            // If both entries have the same id, the z-index stays the same. Otherwise the target
            // goes one step up or down from the initial entry; for example, from 2.0 a push gives
            // 3.0 and a pop gives 1.0.
            if ((segment.b() as S2.u_2).f != (segment.d() as S2.u_2).f) {
                if (!((navigator.c as U0_2<*>).value as Boolean) && !popping.value) {
                    zIndex += 1.0f
                } else {
                    zIndex -= 1.0f
                }
            }
            // The computed value overwrites any earlier z-index stored for the target's id.
            zIndices.d((segment.b() as S2.u_2).f, zIndex)
            return z.j_2(
                enter.invoke(segment) as z.m_2,
                exit.invoke(segment) as z.o_2,
                zIndex,
                sizeTransform.invoke(segment) as z.y_2,
            )
        }
        return androidx.compose.animation.a_2.d(z.m_2.a, z.o_2.a)
    }
}
