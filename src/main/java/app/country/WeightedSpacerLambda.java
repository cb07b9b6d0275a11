/*
 * Replays NumberSearchScreen.PriceRow with a captured double weight and Modifier whenever invoked
 * with a Composer.
 */
package app.country;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class WeightedSpacerLambda implements Function2 {
    /**
     * Stored as a double and forwarded unchanged.
     */
    public final double weight;
    public final Modifier modifier;

    public WeightedSpacerLambda(double weight, Modifier modifier, int defaultFlags) {
        this.weight = weight;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object context, Object event) {
        Composer composer = (Composer) context;
        // Only null-checks the second argument; the mask handed on is 0 | 1 = 1.
        event.getClass();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0 | 1);
        NumberSearchScreen.PriceRow(this.weight, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
