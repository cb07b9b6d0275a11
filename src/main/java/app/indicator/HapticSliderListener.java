/*
 * On each call it reads the Animatable's current value and stores it into offsetState. It fires
 * haptic feedback on the view only when value divided by step maps to a different int than on the
 * previous call.
 */
package app.indicator;

import android.view.View;

import androidx.compose.animation.core.Animatable;

import com.velrato.core.ui.compose.control.RulerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l0.i0_2;

// Mirrors the animated offset and vibrates whenever the nearest step changes
public final class HapticSliderListener implements Function1 {
    public final i0_2 offsetState;
    public final float step;
    /**
     * A single-element array used as a mutable cell, so the last index survives between calls and
     * stays visible to whoever created it.
     */
    public final int[] lastIndex;
    public final View view;

    public HapticSliderListener(i0_2 offsetState, float step, int[] lastIndex, View view) {
        this.offsetState = offsetState;
        this.step = step;
        this.lastIndex = lastIndex;
        this.view = view;
    }

    @Override
    public final Object invoke(Object animatableArg) {
        Animatable autoScrollAnimationState = (Animatable) animatableArg;
        float floatValue = ((Number) autoScrollAnimationState.d()).floatValue();
        float spacing = RulerKt.defaultSpacing;
        this.offsetState.j(floatValue);
        int roundToInt = cm.c_2.b(((Number) autoScrollAnimationState.d()).floatValue() / this.step);
        int[] lastIndex = this.lastIndex;
        // Example: with step 10 and value 30 the result is 3. If lastIndex[0] held 2, it becomes 3
        // and one vibration fires; later calls that still map to 3 stay silent.
        if (roundToInt != lastIndex[0]) {
            lastIndex[0] = roundToInt;
            this.view.performHapticFeedback(1, 2);
        }
        return Unit.INSTANCE;
    }
}
