package app.ui.tooltip;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.unit.Density;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TooltipSpacing {
    @NotNull
    public static final TooltipPlacement rememberTooltipSpacing(@Nullable Composer composer) {
        float f = 4;
        float f2 = 4;
        float f3 = 24;
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        boolean changed = composer.changed(density) | composer.changed(f) | composer.changed(f2) | composer.changed(f3);
        Object remembered = composer.rememberedValue();
        // Recompute only when the density or one of the sizes changed, or nothing was remembered yet
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new TooltipPlacement(Math.round(f * density.getDensity()), Math.round(f2 * density.getDensity()), Math.round(f3 * density.getDensity()));
            composer.updateRememberedValue(remembered);
        }
        return (TooltipPlacement) remembered;
    }
}
