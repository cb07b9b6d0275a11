/*
 * Replays RulerKt.Ruler with the captured items, selected value, value-change and label-click
 * callbacks, modifier and enabled flag against the provided Composer, returning Unit.
 */
package app.indicator;

import com.velrato.core.ui.compose.control.RulerKt;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes the ruler with the captured arguments
public final class RulerContent implements Function2 {
    public final List items;
    public final String selectedValue;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onLabelClick;
    /**
     * On every call changed is reused with bit 0 set, and defaults is forwarded unchanged.
     */
    public final int changed;
    public final int defaults;

    public RulerContent(List items, String selectedValue, Function1 onValueChange, Modifier modifier, boolean enabled, Function1 onLabelClick, int changed, int defaults) {
        this.items = items;
        this.selectedValue = selectedValue;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onLabelClick = onLabelClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The second invoke argument must be an Integer, but its value is ignored. A stored
        // changed of 0 reaches Le.g_2.b as 1.
        int changedFlags = Le.g_2.b(this.changed | 1);
        RulerKt.Ruler(this.items, this.selectedValue, this.onValueChange, this.modifier, this.enabled, this.onLabelClick, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
