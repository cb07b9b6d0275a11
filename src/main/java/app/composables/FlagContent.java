/*
 * Calls ContactBadge with the two booleans captured at construction and the composer, always
 * passing flags built from 1. The incoming mask is only unboxed, so a null mask fails with
 * NullPointerException and any other value has no effect.
 */
package app.composables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlagContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;

    public FlagContent(int i, boolean checked, boolean enabled) {
        this.checked = checked;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer) p0;
        final Integer n = (Integer) p1;
        n.intValue();
        final int q = RecomposeScopeImplKt.updateChangedFlags(1);
        HistoryScreenKt.ContactBadge(this.checked, this.enabled, composer, q);
        return Unit.INSTANCE;
    }
}
