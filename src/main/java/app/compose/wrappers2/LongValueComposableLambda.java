/*
 * Redraws a row icon from a captured index and long id. The flags are always built from 1.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LongValueComposableLambda implements Function2 {
    public final /* synthetic */ int index;
    public final /* synthetic */ long id;

    /**
     * The constructor takes id before index, but RowIcon receives index first. The trailing int is
     * discarded.
     */
    public LongValueComposableLambda(long id, int index, int ignored) {
        this.index = index;
        this.id = id;
    }
    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        ((Integer) value1).intValue();
        PlanSettingsComponentsKt.RowIcon(this.index, this.id, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
