/*
 * Replays ScreenLayouts.ToggleRow with the captured enabled state, click and change callbacks, and
 * modifier each time Compose invokes it.
 */
package app.ui.compose6;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Modifier modifier;

    public ToggleLambda(boolean enabled, Function0 onClick, Function1 onChange, Modifier modifier, int i) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).getClass();
        // A fixed flag constant is sent on every call, independent of the received int, which is
        // only checked to be an Integer.
        int flags = ChangedFlags.updateChangedFlags(3073);
        ScreenLayouts.ToggleRow(enabled, onClick, onChange, modifier, c, flags);
        return Unit.INSTANCE;
    }
}
