/*
 * Captures the arguments of DataSizeRuler, namely the item list, selected index, select and
 * dismiss callbacks and modifier, so a Composer can redraw it on invoke.
 */
package app.quavavo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ListItemsLambda implements Function2 {
    public final List $items;
    public final int $index;
    public final Function1 $onSelect;
    public final Function0 $onDismiss;
    public final Modifier $modifier;
    public final int $$changed;

    public ListItemsLambda(List list, int i, Function1 function1, Function0 function0, Modifier modifier, int i2) {
        this.$items = list;
        this.$index = i;
        this.$onSelect = function1;
        this.$onDismiss = function0;
        this.$modifier = modifier;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // The stored flags are sent with bit 0 set, through ChangedFlags.updateChangedFlags; the
        // second invoke argument must be an Integer or the cast fails.
        DataSizeRulerKt.DataSizeRuler(this.$items, this.$index, this.$onSelect, this.$onDismiss, this.$modifier, composer, ChangedFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
