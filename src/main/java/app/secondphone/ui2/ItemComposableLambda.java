/*
 * Lazy-list item content that draws one AvailableNumberRow for the row at the given index, and
 * skips the work when the change flags allow it.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;

import app.country.AvailableNumberRowUiState;
import app.country.NumberRows;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lambdas.ItemContentRenderer;

public final class ItemComposableLambda implements ItemContentRenderer {
    public final List rows;
    public final Function1 onRowClick;

    public ItemComposableLambda(List rows, Function1 onRowClick) {
        this.rows = rows;
        this.onRowClick = onRowClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        K.d_2 itemScope = (K.d_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Record whether the scope and the index changed, unless the caller already did
        if ((changed & 6) == 0) {
            // 4 marks the scope as changed and 2 as unchanged; the check below does the same for
            // the index with 32 and 16.
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Skipping needs bits 2, 16 and 128 set and bit 1 clear. Example: zero incoming flags with
        // the scope and index unchanged give 2|16 = 18, and 18 & 147 = 18, not 146, so the row is
        // still drawn unless the caller set 128.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            // Each element of rows must be an AvailableNumberRowUiState, or this cast fails.
            AvailableNumberRowUiState availableNumberRowUiState = (AvailableNumberRowUiState) this.rows.get(index);
            composer.startReplaceGroup(972138589);
            NumberRows.AvailableNumberRow(availableNumberRowUiState, this.onRowClick, null, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
