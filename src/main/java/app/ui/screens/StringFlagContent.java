/*
 * Restart callback for StringFlagField. It holds the text, text style, enabled flag, click
 * callback and call flags, and re-invokes that composable with them when the composer calls it.
 */
package app.ui.screens;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class StringFlagContent implements Function2 {
    public final String text;
    public final TextStyle state;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public StringFlagContent(String text, TextStyle state, boolean enabled, Function0 onClick, int flags) {
        this.text = text;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is discarded. The stored flags gain the low bit before
        // updateChangedFlags, so 8 becomes 9.
        SecurityUnlockScreenKt.StringFlagField(this.text, this.state, this.enabled, this.onClick, composer2, ChangedFlags.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
