/*
 * Restart action for CheckBoxKt.CheckBox. It keeps the checked and enabled values, click handler,
 * modifier, colours and two flag words, and on invoke calls CheckBox again with them on the given
 * composer.
 */
package app.indicator;

import graphics.ColorValue;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleRow implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final ColorValue colors;
    public final int changed;
    /**
     * Second flag word, handed to CheckBox as its last argument with no change; the force bit goes
     * only into changed.
     */
    public final int flags;

    public ToggleRow(boolean checked, boolean enabled, Function0 onClick, androidx.compose.ui.d_2 modifier, ColorValue colors, int changed, int flags) {
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = colors;
        this.changed = changed;
        this.flags = flags;
    }

    // Recomposes the check box with the force bit set on the change flags
    @Override
    public final Object invoke(Object composer, Object flagsObj) {
        androidx.compose.runtime.a_2 composer2 = (androidx.compose.runtime.a_2) composer;
        ((Integer)flagsObj).getClass();
        // The flagsObj argument is only cast and null-checked, so neither stored flag word is
        // affected by it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CheckBoxKt.CheckBox(checked, enabled, onClick, modifier, colors, composer2, changedFlags, flags);
        return Unit.INSTANCE;
    }
}
