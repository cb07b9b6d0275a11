/*
 * Renders one lazy-list row of RegionRowUi: it fills in change flags for the item scope and index,
 * and when the row must run it builds or reuses a click callback that reports the row's regionId
 * to onItemSelected, then draws the row with PlanRowKt.PlanRow.
 */
package app.ui.country;

import app.functions.ItemContentRenderer;

import androidx.compose.foundation.lazy.LazyItemScope;
import app.constants2.RegionRowUi;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemRowContent implements ItemContentRenderer {
    public final List rows;
    public final Function1 onItemSelected;

    public ItemRowContent(List list, Function1 function1) {
        this.rows = list;
        this.onItemSelected = function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        LazyItemScope lazyItemScope = (LazyItemScope) p0;
        int index = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int flags = ((Number) p3).intValue();
        // Scope state is filled in only when the caller left bits 6 clear (4 if changed, 2 if
        // not); the index uses bits 48 the same way with 32 and 16.
        if ((flags & 6) == 0) {
            flags |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // Example: flags 0 with scope and index unchanged becomes 18, and 18 & 147 is 18, not 146,
        // so the row still runs unless the caller already set bit 128.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            Object object = this.rows.get(index);

            RegionRowUi row = (RegionRowUi) object;


            final Function1 onItemSelected = this.onItemSelected;

            composer.startReplaceGroup(-104416540);

            // Non-short-circuit OR runs both changed calls, so the callback is keyed to both the
            // listener and the row.
            boolean changed = composer.changed(onItemSelected) | composer.changed(row);
            Object function0 = composer.rememberedValue();

            if (changed || function0 == Composer.Companion.a) {
                function0 = (Function0) () -> {

                    Integer id = row.regionId;


                    // Passes the row's Integer regionId as it is, so onItemSelected gets whatever
                    // id the row carries, null included.
                    onItemSelected.invoke(id);

                    return Unit.INSTANCE;

                };
                composer.updateRememberedValue(function0);
            }

            Function0 function02 = (Function0) function0;

            Modifier modifier = null;
            // No modifier is given; PlanRow gets 0 as changed mask and 4 as default mask.
            PlanRowKt.PlanRow(row, function02, modifier, composer, 0, 4);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
