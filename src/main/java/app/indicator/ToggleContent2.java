/*
 * Restart action for ToggleSwitchKt.ToggleSwitch. It stores the checked and enabled values, click
 * handler, modifier, caller flags and count, and on invoke reruns ToggleSwitch with them in that
 * function's own argument order.
 */
package app.indicator;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent2 implements Function2 {
    public final boolean checked;
    public final Function0 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final int changed;
    public final int count;

    /**
     * The constructor takes changed and count first and the booleans last, which is a different
     * order from the field declarations.
     */
    public ToggleContent2(int changed, int count, androidx.compose.ui.d_2 modifier, Function0 onClick, boolean checked, boolean enabled) {
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.count = count;
    }

    // Recomposes the toggle switch with the force bit set on the change flags
    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.a_2 composer2 = (androidx.compose.runtime.a_2) composer;
        ((Integer)flags).getClass();
        // Only changed gets the force bit. count is passed through untouched as the second
        // argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ToggleSwitchKt.ToggleSwitch(changedFlags, count, composer2, modifier, onClick, checked, enabled);
        return Unit.INSTANCE;
    }
}
