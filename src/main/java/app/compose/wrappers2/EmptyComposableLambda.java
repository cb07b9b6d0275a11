/*
 * Draws the plan settings disclaimer. It captures nothing, and on every call it passes flags
 * updateChangedFlags(1) along with the Composer.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EmptyComposableLambda implements Function2 {
    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        ((Integer) value1).intValue();
        // Disclaimer takes its flags before the Composer, unlike the other calls in this package.
        PlanSettingsComponentsKt.Disclaimer(RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
