/*
 * Holds a label, a double value and a modifier, and each invoke with a Composer calls
 * CheckboxScreenKt.LabeledValue with them again; the Integer second argument is unboxed and not
 * used.
 */
package app.ui.checkbox;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountContent implements Function2 {
    public final String label;
    public final double value;
    public final Modifier modifier;

    public AmountContent(String label, double value, Modifier modifier, int changed) {
        this.label = label;
        this.value = value;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The flags come from the constant 1 alone, and LabeledValue gets 0 as its last argument.
        int flags = ChangedFlags.updateChangedFlags(1);
        CheckboxScreenKt.LabeledValue(this.label, this.value, this.modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
