/*
 * Picks one of four single-argument transforms by the type code given at construction. Code 0
 * marks a UiState as busy with an action, 1 selects from a paid subscription, 2 turns a Sequence
 * into its iterator, and any other code passes the argument's `a` two paired tween specs.
 */
package app.crypto

import androidx.compose.animation.a_2
import androidx.compose.animation.b
import androidx.compose.animation.c
import app.lambdas.AnimationSpecs
import app.model2.PaidSubscriptionInfo
import app.model2.SubscriptionInfo
import kotlin.sequences.Sequence
import z.e_2

class PlanScreenLambda(private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> (p1 as UiState).copy(isActionLoading = true)
        1 -> (p1 as SubscriptionInfo).let {
            // Free or other non-paid subscriptions yield null; a paid one feeds its selector's own
            // key back into select.
            if (it is PaidSubscriptionInfo) it.selector.select(it.selector.key) else null
        }
        2 -> (p1 as Sequence<*>).iterator()
        else -> (p1 as e_2<*>).a(
            a_2.d(
                b(AnimationSpecs.tween(300, 0, null, 6), 2),
                c(AnimationSpecs.tween(300, 0, null, 6), 2)
            ),
            a_2.c(2)
        )
    }
}
