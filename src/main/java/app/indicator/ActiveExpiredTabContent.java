/*
 * Captures the arguments of one ExpiredTabComposables.ActiveExpiredTab call and repeats it with
 * the Composer it is invoked with, returning Unit. The tab state and selection callback are held
 * by reference.
 */
package app.indicator;

import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes the active/expired tab with the captured arguments
public final class ActiveExpiredTabContent implements Function2 {
    public final ActiveExpiredTabUiState state;
    public final int index;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onTabSelected;
    public final int changed;
    public final int defaults;

    public ActiveExpiredTabContent(ActiveExpiredTabUiState state, int index, boolean enabled, Modifier modifier, Function1 onTabSelected, int changed, int defaults) {
        this.state = state;
        this.index = index;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onTabSelected = onTabSelected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored mask is forced on before Le.g_2.b, so 4 becomes 5 and 5 stays 5. The
        // incoming Integer is only type-checked and then ignored.
        int changedFlags = Le.g_2.b(this.changed | 1);
        ExpiredTabComposables.ActiveExpiredTab(this.state, this.index, this.enabled, this.modifier, this.onTabSelected, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
