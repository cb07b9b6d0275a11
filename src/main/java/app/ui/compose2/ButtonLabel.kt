/*
 * Renders a label string as uppercase text in the theme's primary text colour and bold13 style,
 * and acts as a three-argument composable lambda.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import app.esim.theme.EsimColorDefaults
import app.esim.theme.EsimColors
import app.esim.theme.Typography
import app.ui.compose3.TopBarScope
import kotlin.jvm.functions.Function3
import java.util.Locale
import material.TextComposable

class ButtonLabel(
    val label: String
) : Function3<TopBarScope, Composer, Int, Unit> {
    override fun invoke(scope: TopBarScope, composer: Composer, changedFlags: Int) {
        // The first argument is false only when the flags masked with 0x11 equal exactly 16: for
        // example 16 or 48, but not 17 or 0. When shouldExecute returns false, the else branch
        // skips the group.
        if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
            // Locale.ROOT keeps the uppercasing independent of the device language, and the colour
            // and style are read from composition locals.
            TextComposable.text(
                label.uppercase(Locale.ROOT),
                null,
                (composer.consume(EsimColorDefaults.localColors) as EsimColors).textPrimary,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                (composer.consume(Typography.localTextStyles) as Typography.TextStyles).bold13,
                composer,
                0,
                0,
                131066
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
