/*
 * Re-runs one ActionRow call with a captured modifier and action when invoked with a Composer and
 * an Integer; the Integer is only null-checked through getClass().
 */
package app.ui.components;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierActionContent implements Function2 {
    public final Modifier modifier;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    public ModifierActionContent(Modifier modifier, Function0 action, int changed, int defaults) {
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 is OR-ed into the captured changed value before updateChangedFlags; defaults is
        // passed as captured.
        ActionRowKt.ActionRow(this.modifier, this.action, (Composer) obj, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
