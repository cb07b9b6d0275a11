/*
 * Calls PlanRowKt.PlanRow for a single RegionRowUi with its click callback and modifier each time
 * invoke receives a Composer.
 */
package app.ui.country;

import app.constants2.RegionRowUi;
import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PagerItemContent implements Function2 {

    public final RegionRowUi row;
    public final Function0 onClick;
    public final Modifier modifier;

    public PagerItemContent(RegionRowUi row, Function0 onClick, Modifier modifier, int changed) {
        this.row = row;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The changed mask comes from the constant 1 and PlanRow gets default mask 0, where
        // ItemRowContent passes 4 with a null modifier.
        int flags = ChangedFlags.updateChangedFlags(1);
        PlanRowKt.PlanRow(this.row, this.onClick, this.modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
