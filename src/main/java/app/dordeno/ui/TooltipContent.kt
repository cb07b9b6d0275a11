package app.dordeno.ui

import P.g_2
import I.R0_2
import J0.i0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import h0.l2_2
import h0.n2_2

/**
 * Supplies tooltip content by passing the scope, a modifier, fixed arguments and a cached content
 * lambda to l2_2.a.
 */
class TooltipContent() : Function3<n2_2, Composer, Int, Unit> {
    override fun invoke(tooltipScope: n2_2, composer: Composer, int: Int) {
        // Keeps only the caller's bits under mask 0xe and ORs in fixed bits. For example, int 6
        // gives 0x30180036.
        l2_2.a(
            tooltipScope,
            R0_2.m(Modifier.Companion, 244),
            0.0f,
            g_2.a(0),
            0L,
            i0_2.g,
            0.0f,
            0.0f,
            ComposableLambdaCache.contentLambda,
            composer,
            int and 0xe or 0x30180030,
            214,
        )
    }
}
