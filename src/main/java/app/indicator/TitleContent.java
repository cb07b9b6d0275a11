/*
 * Repeats a WheelPickerKt.WheelItemLabel call with the captured text and size.
 */
package app.indicator;

import com.velrato.core.ui.compose.control.WheelPickerKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes a wheel item label with the captured arguments
public final class TitleContent implements Function2 {
    public final String text;
    public final float size;
    public final int changed;

    public TitleContent(String text, float size, int changed) {
        this.text = text;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = Le.g_2.b(this.changed | 1);
        WheelPickerKt.WheelItemLabel(this.text, this.size, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
