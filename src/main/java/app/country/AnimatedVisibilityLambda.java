/*
 * Captures the four arguments of SummaryViews.PriceLabel. When invoked with a Composer, it calls
 * PriceLabel again with those same values and a changed mask built from 1.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class AnimatedVisibilityLambda implements Function2 {
    public final double weight;
    public final long duration;
    public final Modifier modifier;
    public final boolean visible;

    public AnimatedVisibilityLambda(double weight, long duration, Modifier modifier, boolean visible, int defaultFlags) {
        this.weight = weight;
        this.duration = duration;
        this.modifier = modifier;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object context, Object event) {
        Composer composer = (Composer) context;
        // Throws NullPointerException if the second argument is null; its value is otherwise never
        // read.
        event.getClass();
        // 0 | 1 is 1, so only the lowest bit reaches updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0 | 1);
        SummaryViews.PriceLabel(this.weight, this.duration, this.modifier, this.visible, composer, changed);
        return Unit.INSTANCE;
    }
}
