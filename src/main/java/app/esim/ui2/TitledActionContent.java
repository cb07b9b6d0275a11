/*
 * Replays an IconActionButton call with a stored width, label and click callback each time it is
 * invoked. The Integer change value is only type-checked.
 */
package app.esim.ui2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledActionContent implements Function2 {
    public final float width;
    public final String label;
    public final Function0 onClick;
    public final int flags;
    public final int extraFlags;

    public TitledActionContent(float width, String label, Function0 onClick, int flags, int extraFlags) {
        this.width = width;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object change) {
        Composer composer2 = (Composer) composer;
        ((Integer) change).getClass();
        // First mask is updateChangedFlags of flags with bit 1 set, and extraFlags is forwarded
        // unchanged. For example, flags 2 becomes updateChangedFlags(3).
        EsimComponents.IconActionButton(this.width, this.label, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
