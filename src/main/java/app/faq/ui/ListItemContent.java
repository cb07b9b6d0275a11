/*
 * Renders one row of a lazy FAQ list. From the item scope, index, Composer and changed mask, it
 * takes the item at that index and draws it with FaqItemRow, expanded when its id equals the
 * state's expanded id. The composer's own change checks are first merged into the mask so that
 * unchanged rows can be skipped.
 */
package app.faq.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lambdas.ItemContentRenderer;
import androidx.compose.runtime.Composer;
import app.compose.lazy.LazyItemScope;
import app.hilt.fragments.FaqItemUiState;
import app.hilt.fragments.FaqUiState;

public final class ListItemContent implements ItemContentRenderer {
    public final List items;
    public final FaqUiState state;
    public final Function1 onClick;
    public final Function1 onAction;

    public ListItemContent(List list, FaqUiState faqUiState, Function1 function1, Function1 function12) {
        this.items = list;
        this.state = faqUiState;
        this.onClick = function1;
        this.onAction = function12;
    }

    @Override // lambdas.ItemContentRenderer
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int dirty;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // When the caller left the scope bits (mask 6) unset, the composer's comparison fills them
        // in: 4 if the scope changed, 2 if not.
        int scopeFlags = changed & 6;
        if (scopeFlags == 0) {
            dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index bits (mask 48) follow the same pattern, with 32 for changed and 16 for
        // unchanged; for example, changed = 0 with an unchanged scope and index gives dirty = 2 |
        // 16 = 18.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            FaqItemUiState faqItemUiState = (FaqItemUiState) this.items.get(index);
            // The replace group keeps this item's slots separate, so it must be closed by
            // endReplaceGroup before returning.
            composer.startReplaceGroup(1431186705);
            int itemId = faqItemUiState.getId();
            Integer expandedId = this.state.expandedId;
            // the item is expanded when its id matches the state's expanded id
            FaqScreenKt.FaqItemRow(faqItemUiState, expandedId != null && itemId == expandedId.intValue(), this.onClick, this.onAction, null, composer, 3456);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
