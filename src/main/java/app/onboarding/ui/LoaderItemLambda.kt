/*
 * Renders one list cell showing EsimLoaderAnimation with false as its flag. Its modifier is built
 * by two chained calls on Modifier that carry the values 58f and 14f.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import kotlin.jvm.functions.Function3
class LoaderItemLambda : Function3<K.d_2, Composer, Int, Unit> {
    override fun invoke(
        scope: K.d_2,
        composer: Composer,
        changed: Int
    ) {
        // As in the other cells, changed = 16 skips the body, because 16 and 0x11 equals 16, and
        // the last emitted loader stays in place.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            EsimLoaderAnimation(
                I.R0_2.i(
                    I.x0_2.j(
                        Modifier,
                        0.0f,
                        58.0f,
                        0.0f,
                        0.0f,
                        13
                    ),
                    14.0f
                ),
                false,
                composer,
                6,
                2
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
