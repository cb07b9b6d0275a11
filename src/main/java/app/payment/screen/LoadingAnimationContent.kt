/*
 * Draws a LoadingIndicator and nothing else. Implementing Function3 lets an instance be passed
 * where an AnimatedVisibilityScope content lambda is expected.
 */
package app.payment.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import com.renbero.msdk.ui.views.loading.LoadingIndicator

class LoadingAnimationContent :

    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        LoadingIndicator()
    }
}
