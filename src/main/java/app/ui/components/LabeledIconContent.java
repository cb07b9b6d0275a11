/*
 * Re-runs one iconMessage call with captured arguments when Compose invokes it with a Composer and
 * an Integer. The Integer is only checked: getClass() throws NullPointerException if it is null.
 */
package app.ui.components;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledIconContent implements Function2 {
    public final int icon;
    public final String label;
    public final Modifier modifier;
    public final float size;
    public final int changed;
    public final int defaults;

    public LabeledIconContent(int icon, String label, Modifier modifier, float size, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 is set on the captured changed value before updateChangedFlags; icon, label,
        // modifier, size and defaults are passed through unchanged.
        IconMessageKt.iconMessage(this.icon, this.label, this.modifier, this.size, (Composer) obj, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
