/*
 * Draws one row of a lazy country list. It is given the item scope, an index, the Composer and
 * change flags. It looks up the row state at that index in the captured list and draws a country
 * row from that state's fields. The row uses the captured height, spacing, padding and click
 * callback. The list and sizes are fixed at construction, so every row this renderer draws shares
 * them.
 */
package app.secondphone.countries;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;
import app.country.CountryRowKt;
import app.country.CountryRowUiState;

import items.ItemContentRenderer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountryItemLambda implements ItemContentRenderer {
    public final ArrayList $rows;
    public final long $rowHeight;
    public final long $rowSpacing;
    public final long $rowPadding;
    public final Function1 $onClick;

    public CountryItemLambda(ArrayList rows, long rowHeight, long rowSpacing, long rowPadding, Function1 onClick) {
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
        // Only when the caller has not already classified the scope (both bits of 6 clear), ask
        // the Composer and record 4 if it changed or 2 if not. The index check below does the same
        // with 48, 32 and 16.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // The body runs unless the masked flags equal 146. Scope unchanged (2), index unchanged
        // (16), 128 from the caller and bit 0 clear give 146, so the row is skipped. An index
        // change sets 32 instead of 16, giving 130, so the row is drawn.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            // The index must lie within the list, or get throws.
            CountryRowUiState countryRowUiState = (CountryRowUiState) this.$rows.get(index);
            composer.startReplaceGroup(1941666648);
            String countryIso = countryRowUiState.countryIso;
            String phoneCode = countryRowUiState.phoneCode;
            boolean kycRequired = countryRowUiState.kycRequired;
            Double fromPrice = countryRowUiState.fromPrice;
            String localisedName = countryRowUiState.localisedName;
            int flagRes = countryRowUiState.flagRes;
            Function1 onClick = this.$onClick;
            CountryRowKt.CountryRow(countryIso, phoneCode, kycRequired, fromPrice, localisedName, flagRes, this.$rowHeight, this.$rowSpacing, this.$rowPadding, onClick, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
