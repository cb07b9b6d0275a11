/*
 * Composable lambda body that builds a modifier from BrushPalette.secondaryBrush and a height
 * taken from the box scope, unless Compose skips it. It hands that modifier, a color and a wrapped
 * SecondPhoneOfferLambda to I1_2.a. The held fragment and view model pass straight through to
 * SecondPhoneOfferLambda.
 */
package app.secondphone.compose

import C.g_2
import I.R0_2
import J0.i0_2
import app.ui.compose5.BrushPalette
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velrato.feature.second_phone.api.ui.SecondPhoneMainFragment
import com.velrato.feature.second_phone.api.ui.SecondPhoneOfferLambda
import h0.I1_2
import l0.Y0_2
import v0.e_2

class SecondPhoneBoxContent(
    val fragment: SecondPhoneMainFragment,
    val viewModel: Y0_2
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, int: Int) {
        var changed = int
        // The bits under mask 6 describe boxScope. If the caller left them unset, the composer is
        // asked and sets 4 when it changed or 2 when not.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(boxScope)) 4 else 2
        }
        // A masked value of 18 means boxScope is unchanged (2), bit 16 is set and bit 1 is clear,
        // so false is passed and the composer may skip.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val height = boxScope.d() * 0.95f
            val color = i0_2.g
            val brush = BrushPalette.secondaryBrush
            val modifier = R0_2.e(
                R0_2.c(
                    g_2.a(Modifier, brush, null, 6), 1.0f
                ), 0.0f, height, 1
            )
            I1_2.a(
                modifier, null, color, 0L, 0.0f, 0.0f, null,
                e_2.b(629049609, SecondPhoneOfferLambda(fragment, viewModel), composer), composer, 12583296, 122
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
