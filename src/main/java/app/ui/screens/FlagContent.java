/*
 * Restart callback for toggleBackspaceIcon. It stores the enabled flag, the click callback and the
 * call flags, and re-runs that composable with them when the composer invokes it.
 */
package app.ui.screens;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public FlagContent(boolean enabled, Function0 onClick, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is dropped. The stored flags gain the low bit before
        // updateChangedFlags, so 0 becomes 1.
        SecurityUnlockScreenKt.toggleBackspaceIcon(this.enabled, this.onClick, composer2, ChangedFlags.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
