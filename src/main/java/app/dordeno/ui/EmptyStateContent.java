/*
 * Composable body that draws a DefaultTooltip with null and zero arguments, or skips its group
 * when the composer reports it may skip.
 */
package app.dordeno.ui;

import androidx.compose.runtime.Composer;

import app.ui.tooltip.TooltipKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Worked case: flags 2 give 2 & 3 = 2, so the first argument is false and the composer may
        // skip. Flags 0 or 1 give true, so the tooltip is drawn.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            TooltipKt.DefaultTooltip(null, 0L, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
