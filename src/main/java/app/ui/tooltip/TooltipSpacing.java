/*
 * Converts three fixed dp sizes, a 4 dp gap, a 4 dp margin and a 24 dp arrow offset, into rounded
 * pixel counts for the current density, and remembers the resulting TooltipPlacement in the
 * Composer slot.
 */
package app.ui.tooltip;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.unit.Density;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TooltipSpacing {
    @NotNull
    public static final TooltipPlacement rememberTooltipSpacing(@Nullable Composer composer) {
        float gapDp = 4;
        float marginDp = 4;
        float arrowOffsetDp = 24;
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        // The non-short-circuit | makes every changed call run each time, so the same sequence of
        // calls reaches the Composer on every composition.
        boolean changed = composer.changed(density) | composer.changed(gapDp) | composer.changed(marginDp) | composer.changed(arrowOffsetDp);
        Object remembered = composer.rememberedValue();
        // Recompute only when the density or one of the sizes changed, or nothing was remembered yet
        if (changed || remembered == Composer.Companion.getEmpty()) {
            // Example: density 2.75 gives 11, 11 and 66 pixels; density 1.5 gives 6, 6 and 36.
            remembered = new TooltipPlacement(Math.round(gapDp * density.getDensity()), Math.round(marginDp * density.getDensity()), Math.round(arrowOffsetDp * density.getDensity()));
            composer.updateRememberedValue(remembered);
        }
        return (TooltipPlacement) remembered;
    }
}
