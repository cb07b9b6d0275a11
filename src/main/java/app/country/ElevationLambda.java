/*
 * Replays SummaryViews.SizedIcon with a captured index and elevation when invoked with a Composer.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ElevationLambda implements Function2 {
    public final int index;
    public final float elevation;

    /**
     * Takes elevation before index, but invoke hands them to SizedIcon as index then elevation.
     */
    public ElevationLambda(float elevation, int index, int defaultFlags) {
        this.index = index;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object context, Object event) {
        Composer composer = (Composer) context;
        ((Integer) event).getClass();
        // 49 | 1 equals 49, since bit 0 of 49 is already set.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49 | 1);
        SummaryViews.SizedIcon(this.index, this.elevation, composer, changed);
        return Unit.INSTANCE;
    }
}
