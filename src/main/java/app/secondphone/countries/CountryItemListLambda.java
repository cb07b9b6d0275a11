/*
 * Draws one row of a lazy list of state entries. It takes the row state at the given index from
 * the captured list and passes it whole to the state row composable, with the captured height,
 * spacing, padding and click callback. Change detection and skipping match the country row
 * renderer.
 */
package app.secondphone.countries;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;
import app.country.StateRow;
import app.country.StateRowUiState;

import items.ItemContentRenderer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountryItemListLambda implements ItemContentRenderer {
    public final ArrayList $rows;
    public final long $rowHeight;
    public final long $rowSpacing;
    public final long $rowPadding;
    public final Function1 $onClick;

    public CountryItemListLambda(ArrayList rows, long rowHeight, long rowSpacing, long rowPadding, Function1 onClick) {
        this.$rows = rows;
        this.$rowHeight = rowHeight;
        this.$rowSpacing = rowSpacing;
        this.$rowPadding = rowPadding;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // As in the country renderer, the body is skipped only when (changed & 147) is exactly
        // 146. For example, an unchanged scope and index with 128 set and bit 0 clear give 146.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            // Every element of the list must be a StateRowUiState, or the cast fails.
            StateRowUiState stateRowUiState = (StateRowUiState) this.$rows.get(index);
            composer.startReplaceGroup(2110146911);
            StateRow.StateRowContent(stateRowUiState, this.$rowHeight, this.$rowSpacing, this.$rowPadding, this.$onClick, false, composer, 0, 32);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
