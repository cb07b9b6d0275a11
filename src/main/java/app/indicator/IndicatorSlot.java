/*
 * Restart action for EsimTabs.TabRow. It keeps the row's state, style, change callback, modifier
 * and the caller's change flags, and on invoke calls TabRow again with them on the composer it
 * receives.
 */
package app.indicator;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndicatorSlot implements Function2 {
    public final EsimTabsUiState state;
    public final EsimTabsStyle colors;
    public final Function1 onChange;
    public final androidx.compose.ui.d_2 modifier;
    public final int changed;

    public IndicatorSlot(EsimTabsUiState state, EsimTabsStyle colors, Function1 onChange, androidx.compose.ui.d_2 modifier, int changed) {
        this.state = state;
        this.colors = colors;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    // Recomposes the tab row with the force bit set on the change flags
    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.a_2 composer2 = (androidx.compose.runtime.a_2) composer;
        ((Integer)flags).getClass();
        // The incoming flags object is only cast and null-checked. The stored changed value, not
        // that object, is what seeds the new flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        EsimTabs.TabRow(state, colors, onChange, modifier, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
