/*
 * Replays UpperCaseLabelKt.UpperCaseText with a captured index and size.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SizeLambda implements Function2 {
    public final int index;
    public final long size;

    /**
     * Takes size before index, while invoke passes index first.
     */
    public SizeLambda(long size, int index, int defaultFlags) {
        this.index = index;
        this.size = size;
    }

    @Override
    public final Object invoke(Object context, Object event) {
        Composer composer = (Composer) context;
        event.getClass();
        // 1 | 1 is still 1, so the mask given to updateChangedFlags is 1.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | 1);
        UpperCaseLabelKt.UpperCaseText(this.index, this.size, composer, changed);
        return Unit.INSTANCE;
    }
}
