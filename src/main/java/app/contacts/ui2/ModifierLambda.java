/*
 * Replays WidgetsKt.resourceIcon with a stored resource id and modifier when Compose invokes it
 * with a Composer.
 */
package app.contacts.ui2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ModifierLambda implements Function2 {
    public final int changed;
    public final int resourceId;
    public final Modifier modifier;

    public ModifierLambda(int changed, int resourceId, Modifier modifier) {
        this.modifier = modifier;
        this.changed = changed;
        this.resourceId = resourceId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // resourceIcon expects the flags first and the modifier last, so the arguments are
        // reordered relative to the constructor. The changed mask gets bit 0 set, so for example 2
        // becomes 3.
        WidgetsKt.resourceIcon(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.resourceId, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
