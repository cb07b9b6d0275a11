/*
 * Builds a vertical-scroll modifier chain for a SliderScrollState and creates that state during
 * composition. rememberSliderScrollState caches a FactoryCallable(0) initializer in the composer,
 * then hands it with SliderScrollState.SAVER to rememberSaveable. verticalScroll reads the state's
 * interactionSource and passes the same state to both the scrollable element and the layout
 * element.
 */
package app.callbacks2;

import androidx.compose.foundation.gestures.Orientation;

import interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function0;

import app.ui.draw.ModifierPadding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import saveable.RememberSaveable;

public final class BorderModifierFactory {
    public static androidx.compose.ui.d_2 verticalScroll(androidx.compose.ui.d_2 modifier, SliderScrollState sliderScrollState) {
        Orientation orientation = Orientation.Vertical;
        MutableInteractionSource mutableInteractionSource = sliderScrollState.interactionSource;
        float maxElevation = ClipDefaults.MAX_ELEVATION;
        // Order of the pieces passed to k: first the ScrollClipShapes.VERTICAL padding piece, then
        // a ScrollableElement fixed to Orientation.Vertical, then a ScrollingLayoutElement, with
        // one state shared by both elements.
        return modifier.k(ModifierPadding.apply(androidx.compose.ui.d_2.a_2.a, ScrollClipShapes.VERTICAL)).k(new ScrollableElement(null, null, null, sliderScrollState, mutableInteractionSource, orientation, true, false, true)).k(new ScrollingLayoutElement(sliderScrollState));
    }

    @NotNull
    public static final SliderScrollState rememberSliderScrollState(@Nullable androidx.compose.runtime.a_2 composer) {
        Object[] inputs = new Object[0];
        boolean changed = composer.e(0);
        Object remembered = composer.D();
        // A new initializer is stored when the changed flag from e(0) is true or when D() returns
        // the empty sentinel on first composition; otherwise the stored one is reused.
        if (changed || remembered == androidx.compose.runtime.a_2.a_3.a) {
            remembered = new FactoryCallable(0);
            composer.u(remembered);
        }
        Function0 init = (Function0) remembered;
        return (SliderScrollState) RememberSaveable.rememberSaveable(inputs, SliderScrollState.SAVER, init, composer, 0);
    }
}
