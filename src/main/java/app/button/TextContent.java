/*
 * Replays a ButtonText call with a stored label, long value, boolean, Modifier and changed flags
 * against the Composer passed to invoke.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final boolean enabled;
    public final int changed;
    public final String label;
    public final Modifier modifier;
    public final long durationMs;
    /**
     * Parameters map by position: progress is stored as durationMs, color as enabled, fontFamily
     * as modifier.
     */
    public TextContent(String label, long progress, boolean color, Modifier fontFamily, int changed) {
        this.label = label;
        this.durationMs = progress;
        this.enabled = color;
        this.modifier = fontFamily;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        ((Integer) num).intValue();
        // changed gets bit 0 set and goes through updateChangedFlags before the call.
        ButtonsKt.ButtonText(this.label, this.durationMs, this.enabled, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
