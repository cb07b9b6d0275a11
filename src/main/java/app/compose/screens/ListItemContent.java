/*
 * Renders one row of a lazy country list. Given the item scope, an index, the Composer and changed
 * flags, it fetches the CountryRowUi at that index and draws CountryRow with a click action. That
 * action is a CountryRowClick held in the composer's remembered slot. It is rebuilt only when the
 * callback or the row changes, or when the slot is empty, so unchanged rows reuse the same object.
 */
package app.compose.screens;

import lazylist.ItemContentRenderer;

import androidx.compose.runtime.Composer;

import app.compose.lazy.LazyItemScope;
import app.mobiledata.countries.CountryRowUi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemContent implements ItemContentRenderer {
    public final List items;
    public final Function1 onItemClick;

    public ListItemContent(List items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope LazyRow = (LazyItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int flags = ((Number) p4).intValue();
        // fill in the changed bits for the scope and index parameters when the caller left them open
        if ((flags & 6) == 0) {
            flags |= composer.changed(LazyRow) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // The check (flags & 147) != 146 is false only when bits 2, 16 and 128 are all set and bit
        // 1 is clear, for example when flags is 146. Any other combination runs the body.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            CountryRowUi countryRowUi = (CountryRowUi) items.get(index);
            composer.startReplaceGroup(-802869937);
            Function1 onClick = onItemClick;
            boolean changed = composer.changed(onClick) | composer.changed(countryRowUi);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new CountryRowClick(onClick, countryRowUi);
                composer.updateRememberedValue(remembered);
            }
            CountryRowKt.CountryRow(countryRowUi, (Function0) remembered, null, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
