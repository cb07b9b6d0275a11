/*
 * Restart action for ToggleSwitchRow that keeps the switch state, checked value and modifier. The
 * constructor accepts a changed argument but does not store it, so each rerun starts from flags
 * built from 1 alone.
 */
package app.indicator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import material.SwitchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchContent implements Function2 {
    public final SwitchState state;
    public final boolean checked;
    public final androidx.compose.ui.d_2 modifier;

    public SwitchContent(SwitchState state, boolean checked, androidx.compose.ui.d_2 modifier, int changed) {
        this.state = state;
        this.checked = checked;
        this.modifier = modifier;
    }

    // Recomposes the switch row with only the force bit set on the change flags
    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.a_2 composer2 = (androidx.compose.runtime.a_2) composer;
        ((Integer)flags).getClass();
        // The passed-in flags object is only cast and null-checked, so it cannot add bits here.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ToggleSwitchRowKt.ToggleSwitchRow(state, checked, modifier, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
