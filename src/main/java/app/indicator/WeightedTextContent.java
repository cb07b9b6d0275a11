/*
 * Draws one line of weighted, padded text: the active string in the accent colour, or the inactive
 * string in the secondary text colour. It skips drawing when the Composer reports it can.
 */
package app.indicator;

import app.esim.theme.AppColors;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import I.g0_2;
import I.x0_2;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j0_2;

// Single-line weighted text showing either the active or the inactive string
public final class WeightedTextContent implements Function2 {
    public final boolean active;
    public final String activeText;
    public final String inactiveText;
    public final j0_2 textStyle;

    public WeightedTextContent(boolean active, String activeText, String inactiveText, j0_2 textStyle) {
        this.active = active;
        this.activeText = activeText;
        this.inactiveText = inactiveText;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Skipping is possible only when the two low bits of the incoming mask are binary 10. A
        // mask of 2 lets the Composer skip, while 0 or 3 always draws.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (!(1.0F > 0.0)) {
                J.a_2.a("invalid weight; must be greater than zero");
            }
            Modifier paddingEachSideDefault = x0_2.j(new g0_2(1.0F, true), 12, 0.0F, 4, 0.0F, 10);
            boolean active = this.active;
            String activeText = this.activeText;
            // When active and the active string is null, an empty string is shown. The inactive
            // string is passed through as is, null included.
            String text = active ? activeText == null ? "" : activeText : this.inactiveText;
            long color = active ? AppColors.accent : AppColors.textSecondary;
            c2_2.c(text, paddingEachSideDefault, color, 0L, 0L, null, 0L, 2, false, 1, 0, this.textStyle, composer, 0, 24960, 110584);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
