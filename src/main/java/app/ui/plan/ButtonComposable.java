/*
 * Holds every argument of PlanComponents.IconImage so the call can be replayed as a lambda taking
 * a Composer and an Integer. invoke ignores the Integer apart from a null check. It then calls
 * IconImage with the stored kind, tint flag, size, modifier, tint and defaults.
 */
package app.ui.plan;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ButtonComposable implements Function2 {
    public final int kind;
    public final boolean tinted;
    public final int size;
    public final Modifier modifier;
    public final Integer tint;
    public final int changed;
    public final int defaults;

    public ButtonComposable(int i, boolean z, int i2, Modifier modifier, Integer num, int i3, int i4) {
        this.kind = i;
        this.tinted = z;
        this.size = i2;
        this.modifier = modifier;
        this.tint = num;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of the stored changed flags before they go through updateChangedFlags. For
        // example, a stored 6 becomes 7 and a stored 7 stays 7.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        PlanComponents.IconImage(this.kind, this.tinted, this.size, this.modifier, this.tint, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
