/*
 * Repeats one IndicatorKt.drawIndicators call with all eleven captured drawing parameters, two
 * changed masks and the defaults mask, using the Composer passed to invoke and returning Unit.
 */
package app.indicator;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes the indicators with the captured arguments
public final class MetricsContent implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final int selectedIndex;
    public final float size;
    public final float spacing;
    public final long selectedColor;
    public final long color;
    public final int visibleCount;
    public final boolean animated;
    public final float progress;
    public final boolean vertical;
    /**
     * Two changed masks are stored, but invoke forces bit 0 on only in the first.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public MetricsContent(Modifier modifier, int count, int selectedIndex, float size, float spacing, long selectedColor, long color, int visibleCount, boolean animated, float progress, boolean vertical, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.count = count;
        this.selectedIndex = selectedIndex;
        this.size = size;
        this.spacing = spacing;
        this.selectedColor = selectedColor;
        this.color = color;
        this.visibleCount = visibleCount;
        this.animated = animated;
        this.progress = progress;
        this.vertical = vertical;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = Le.g_2.b(this.changed | 1);
        // changed1 enters Le.g_2.b without bit 0 forced, so a stored 8 goes in as 8, while a
        // changed of 8 goes in as 9.
        int changedFlags1 = Le.g_2.b(this.changed1);
        IndicatorKt.drawIndicators(this.modifier, this.count, this.selectedIndex, this.size, this.spacing, this.selectedColor, this.color, this.visibleCount, this.animated, this.progress, this.vertical, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
