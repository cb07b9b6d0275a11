/*
 * Replays WheelPickerKt.WheelPicker with the captured item list, selected Integer, selection
 * callback, item height, modifier and label against the given Composer, returning Unit.
 */
package app.indicator;

import com.velrato.core.ui.compose.control.WheelPickerKt;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes the wheel picker with the captured arguments
public final class WheelPickerContent implements Function2 {
    public final List items;
    /**
     * The selection is boxed, so it can hold null and is forwarded without unboxing.
     */
    public final Integer selected;
    public final Function1 onSelected;
    public final float itemHeight;
    public final Modifier modifier;
    public final String label;
    public final int changed;

    public WheelPickerContent(List items, Integer selected, Function1 onSelected, float itemHeight, Modifier modifier, String label, int changed) {
        this.items = items;
        this.selected = selected;
        this.onSelected = onSelected;
        this.itemHeight = itemHeight;
        this.modifier = modifier;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Uses the stored mask with bit 0 set, so 4 arrives as 5. The second invoke argument is
        // only type-checked.
        int changedFlags = Le.g_2.b(this.changed | 1);
        WheelPickerKt.WheelPicker(this.items, this.selected, this.onSelected, this.itemHeight, this.modifier, this.label, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
