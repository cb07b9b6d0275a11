/*
 * Draws the item at a given index as a CountryCodeRow with the fixed AppColors primary and
 * secondary colors and the shared onClick. It skips the group instead when the change flags show
 * nothing to redraw.
 */
package app.countryselect;

import am.o_2;

import androidx.compose.runtime.Composer;

import app.country.CountryCodeRowKt;
import app.country.CountryCodeRowUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.esim.theme.AppColors;

public final class ItemContentLambda implements o_2 {
    public final List items;
    public final Function1 onClick;

    public ItemContentLambda(List items, Function1 onClick) {
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        K.d_2 itemScope = (K.d_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // If bits 6 hold nothing for itemScope, record 4 when the composer saw it change and 2
        // when it did not; bits 48 do the same for index with 32 and 16.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Example: changed 128 with both arguments unchanged becomes 128|2|16 = 146, and 146 & 147
        // == 146 passes false; changed 0 becomes 18 and passes true.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            CountryCodeRowUiState rowState = (CountryCodeRowUiState) this.items.get(index);
            composer.startReplaceGroup(23147305);
            CountryCodeRowKt.CountryCodeRow(rowState.code, rowState.icon, rowState.title, rowState.subtitle, AppColors.primary, AppColors.secondary, this.onClick, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
