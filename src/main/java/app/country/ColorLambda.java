/*
 * Replays SummaryViews.InfoRow with a captured color and modifier whenever invoked with a
 * Composer.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ColorLambda implements Function2 {
    public final long color;
    public final Modifier modifier;

    public ColorLambda(long color, Modifier modifier, int defaultFlags) {
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object context, Object event) {
        // The second argument must be an Integer: the cast that follows throws ClassCastException
        // otherwise, and a null fails on getClass.
        Composer composer = (Composer) context;
        ((Integer) event).getClass();
        // 49 already has its low bit set, so 49 | 1 stays 49 before updateChangedFlags sees it.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49 | 1);
        SummaryViews.InfoRow(this.color, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
