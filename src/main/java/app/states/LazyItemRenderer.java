/*
 * Draws one row of a lazy list of states. It receives the item scope, the row position, the
 * Composer and a flag word, and shows the StateRowUiState at that position with fixed colors and
 * the shared callback.
 */
package app.states;

import renderers.ItemContentRenderer;

import androidx.compose.runtime.Composer;

import lazyscope.ItemScope;
import app.esim.theme.AppColors;

import app.country.StateRow;
import app.country.StateRowUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyItemRenderer implements ItemContentRenderer {

    public final List items;

    public final Function1 callback;

    public LazyItemRenderer(List list, Function1 function1) {
        this.items = list;
        this.callback = function1;
    }

    @Override // renderers.ItemContentRenderer
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope LazyColumn = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Fills flag slots the caller left blank: 4 or 2 under mask 6 for whether the scope
        // changed, then 32 or 16 under mask 48 for the position; with changed 0 and neither
        // changed, i is 18.
        int i = (changed & 6) == 0 ? changed | (composer.changed(LazyColumn) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // In that example 18 & 147 is 18, not 146, so the first argument is true; only a masked
        // value of exactly 146 gives false.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            StateRowUiState stateRowUiState = (StateRowUiState) this.items.get(intValue);
            composer.startReplaceGroup(1522514846);
            StateRow.StateRowContent(stateRowUiState, AppColors.stateRowBackground, AppColors.stateRowContent, AppColors.stateRowAccent, this.callback, true, composer, 196608, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
