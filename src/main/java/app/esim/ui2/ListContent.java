/*
 * Stores the arguments of a WheelPickerDialog call and re-issues it on invoke. These are a state,
 * a list of items, a possibly null selected index, a weight, a label, a select callback and two
 * other callbacks. The Integer change value is only type-checked.
 */
package app.esim.ui2;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import richtext.AnnotatedText;

public final class ListContent implements Function2 {
    public final AnnotatedText state;
    public final List items;
    public final Integer selectedIndex;
    public final float weight;
    public final String label;
    public final Function1 onSelect;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final String subtitle;
    public final int flags;
    public final int extraFlags;

    /**
     * selectedIndex is a boxed Integer and may be null. It is passed on unchanged, so whether null
     * is accepted depends on WheelPickerDialog.
     */
    public ListContent(AnnotatedText state, List items, Integer selectedIndex, float weight, String label, Function1 onSelect, Function0 onAction, Function0 onDismiss, String subtitle, int flags, int extraFlags) {
        this.state = state;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.weight = weight;
        this.label = label;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.subtitle = subtitle;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object change) {
        Composer composer2 = (Composer) composer;
        ((Integer) change).getClass();
        // The first mask is updateChangedFlags applied to flags with bit 1 set. extraFlags is
        // forwarded exactly as stored, so a caller that built it for a different call would pass
        // it through unchanged.
        WheelPickerDialogKt.WheelPickerDialog(this.state, this.items, this.selectedIndex, this.weight, this.label, this.onSelect, this.onAction, this.onDismiss, this.subtitle, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
