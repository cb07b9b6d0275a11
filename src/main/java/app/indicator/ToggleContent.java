/*
 * Replays ExpiredTabComposables.TabItem with the captured title, selection state, click callback,
 * width, count and enabled flag, using the Composer supplied to invoke and returning Unit.
 */
package app.indicator;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes a tab item with the captured arguments
public final class ToggleContent implements Function2 {
    public final String title;
    public final boolean selected;
    public final Function0 onClick;
    public final float width;
    public final int count;
    public final boolean enabled;
    public final int changed;

    public ToggleContent(String title, boolean selected, Function0 onClick, float width, int count, boolean enabled, int changed) {
        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
        this.width = width;
        this.count = count;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is added to the stored mask before Le.g_2.b, so 0 becomes 1. No defaults mask
        // exists for this call.
        int changedFlags = Le.g_2.b(this.changed | 1);
        ExpiredTabComposables.TabItem(this.title, this.selected, this.onClick, this.width, this.count, this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
