package app.payment.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.lambdas.TriFunction
import com.renbero.msdk.ui.views.loading.LoadingIndicator

/**
 * Animated-visibility content that ignores scope, composer and change flags and only draws the
 * loading indicator.
 */
class LoadingAnimationContent :

    TriFunction<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        LoadingIndicator()
    }
}
