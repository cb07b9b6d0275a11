/*
 * Calls TopBarKt2.Logo again with the captured value, flags and modifier, plus the composer it
 * receives.
 */
package app.ui.search;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final androidx.compose.ui.Modifier sliderModifier;
    public final float sliderValue;
    public final int mChangedFlags;
    public final int mChangedFlags1;

    public SliderLambda(float sliderValue, int mChangedFlags, int mChangedFlags1, androidx.compose.ui.Modifier sliderModifier) {
        this.sliderModifier = sliderModifier;
        this.sliderValue = sliderValue;
        this.mChangedFlags = mChangedFlags;
        this.mChangedFlags1 = mChangedFlags1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Logo takes the modifier last, after the composer. Only mChangedFlags gets bit 0 set, so
        // 0 becomes 1, while mChangedFlags1 passes through as stored.
        TopBarKt2.Logo(this.sliderValue, ChangedFlags.updateChangedFlags(this.mChangedFlags | 1), this.mChangedFlags1, composer, this.sliderModifier);
        return Unit.INSTANCE;
    }
}
