/*
 * Restart callback for ToggleSwitch. It captures the enabled and checked flags, the text style,
 * the change and click callbacks and the modifier. When the composer calls it, it re-runs that
 * composable with them. The constructor's trailing int is not stored.
 */
package app.ui.screens;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class ToggleContent implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final TextStyle state;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Modifier modifier;

    public ToggleContent(boolean enabled, boolean checked, TextStyle state, Function1 onChange, Function0 onClick, Modifier modifier, int unused) {
        this.enabled = enabled;
        this.checked = checked;
        this.state = state;
        this.onChange = onChange;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The changed argument is read and ignored. The flags are always
        // updateChangedFlags(196609), where 196609 is 196608 plus 1, so the low bit is set.
        SecurityUnlockScreenKt.ToggleSwitch(this.enabled, this.checked, this.state, this.onChange, this.onClick, this.modifier, composer2, ChangedFlags.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
