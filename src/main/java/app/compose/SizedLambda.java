/*
 * Repeats PlanDetailsComposables.IconLabel with two captured ints each time it is invoked with a
 * Composer; the second argument is ignored.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SizedLambda implements Function2 {
    public final int iconRes;
    public final int labelRes;

    /**
     * Only the first two ints are kept; the third is dropped.
     */
    public SizedLambda(int i, int i2, int i3) {
        this.iconRes = i;
        this.labelRes = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        PlanDetailsComposables.IconLabel(this.iconRes, this.labelRes, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
