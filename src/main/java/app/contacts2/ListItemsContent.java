/*
 * Renders one row of a lazy list of blocked numbers. For an index it reads the item from the
 * captured list and draws a ContactActionRow with the item's title, subtitle and a fixed icon. The
 * click callback reports the item's phone id. It is remembered across recompositions and rebuilt
 * only when the handler or the item changes.
 */
package app.contacts2;

import app.compose.lazy.LazyItemScope;
import app.contacts.ui2.ContactActionRowKt;
import app.functions.ItemContentRenderer;

import blockednumbers.BlockedNumberUiState;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemsContent implements ItemContentRenderer {
    public final List items;
    public final Function1 onItemClick;

    public ListItemsContent(List list, Function1 function1) {
        this.items = list;
        this.onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Bits 1 and 2 describe the scope argument. When the caller set neither, the composer is
        // asked, and 4 (changed) or 2 (same) is recorded.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        // Bits 4 and 5 do the same for the index, with 32 or 16.
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Mask 147 keeps bits 0, 1, 4 and 7. Starting from 0 with scope and index unchanged, the
        // flags become 18, and 18 & 147 is not 146, so the first argument is true.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            BlockedNumberUiState blockedNumberUiState = (BlockedNumberUiState) this.items.get(intValue);
            composer.startReplaceGroup(-1626495652);
            String title = blockedNumberUiState.title;
            String subtitle = blockedNumberUiState.subtitle;
            Integer iconRes = 2131231750;
            Function1 function1 = this.onItemClick;
            boolean changed = composer.changed(function1) | composer.changed(blockedNumberUiState);
            Object cached = composer.rememberedValue();
            // The click action is rebuilt when the handler or the item changed, or when the slot
            // holds Composer.a_3.a. Otherwise the remembered instance is passed on.
            if (changed || cached == Composer.a_3.a) {
                cached = new ItemClickAction(function1, blockedNumberUiState);
                composer.updateRememberedValue(cached);
            }
            ContactActionRowKt.ContactActionRow(title, subtitle, null, iconRes, null, (Function0) cached, composer, 0, 20);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
