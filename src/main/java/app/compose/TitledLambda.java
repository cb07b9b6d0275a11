/*
 * Repeats ItemCards.renderInfoRow with a captured title, text, long amount and click callback, and
 * also forwards the stored changed and defaults ints.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledLambda implements Function2 {
    public final String title;
    public final String text;
    public final long amount;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public TitledLambda(String title, String str, long j, Function0 function0, int i, int i2) {
        this.title = title;
        this.text = str;
        this.amount = j;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is ORed into the stored changed value before updateChangedFlags, so it is always
        // set whatever was captured; for example, a captured 0 becomes 1. The defaults value
        // passes through unchanged.
        ItemCards.renderInfoRow(this.title, this.text, this.amount, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
