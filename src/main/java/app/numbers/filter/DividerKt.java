/*
 * Draws a divider by passing the caller's modifier through two R0_2 calls, then through g_2.a with
 * a value that a0_2.a_2.c builds from a two-color list and dividerWidthPx, and handing the result
 * to l_2.a. The composer's restart group lets the body be skipped, and it stores a
 * FragmentContentLambda holding the same changed and modifier so the call can run again.
 */
package app.numbers.filter;

import C.g_2;

import I.R0_2;
import I.l_2;

import J0.a0_2;
import J0.i0_2;

import app.esim.theme.AppColors;

import app.ixvinix.ui.FragmentContentLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.collections.s_2;

import org.jetbrains.annotations.Nullable;

public final class DividerKt {
    /**
     * Read only inside Divider, where it is passed through density.q1 before use.
     */
    public static final float dividerWidth = 200;

    public static final void Divider(int changed, @Nullable Composer parentComposer, @Nullable Modifier modifier) {
        Composer composer = parentComposer.startRestartGroup(942547521);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        // dirty is 4 when the modifier changed and 2 when it did not, OR'd with changed; with
        // changed 0 and an unchanged modifier, dirty is 2, (2 & 3) == 2, and the else branch skips
        // the group.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            z1.d_2 density = (z1.d_2) composer.consume(CompositionLocalsKt.h);
            float dividerWidthPx = density.q1(dividerWidth);
            Modifier sizedModifier = R0_2.d(R0_2.c(modifier, 1.0F), 1);
            i0_2[] colorValues = new i0_2[2];
            long color = AppColors.dividerColor;
            colorValues[0] = new i0_2(color);
            // The second list entry comes from the same dividerColor through i0_2.b with 0.0F.
            long transparentColor = i0_2.b(color, 0.0F);
            colorValues[1] = new i0_2(transparentColor);
            l_2.a(0, composer, g_2.a(sizedModifier, a0_2.a_2.c(s_2.k(colorValues), dividerWidthPx, 10), null, 6));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.d = new FragmentContentLambda(changed, 2, modifier);
        }
    }
}
