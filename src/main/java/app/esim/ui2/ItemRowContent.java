/*
 * Renders one row of a lazy list: the item at the given index, which must be a FilterSectionUi, is
 * shown through SectionList with a remembered click handler. Change bits for the scope and the
 * index are filled in when the caller left them unset, and the row is skipped when shouldExecute
 * allows it.
 */
package app.esim.ui2;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.compose.lazy.LazyItemScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import renderers.ItemContentRenderer;

public final class ItemRowContent implements ItemContentRenderer {
    public final List itemList;
    public final Function2 content;

    public ItemRowContent(List itemList, Function2 content) {
        this.itemList = itemList;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerObj, Object maskObj) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        int i = ((Number) index).intValue();
        Composer composer = (Composer) composerObj;
        int mask = ((Number) maskObj).intValue();

        // When neither bit of 6 is set, the scope's change state is recorded as 4 if changed, else
        // 2. The block below does the same for the index with 32 or 16.
        if ((mask & 6) == 0) {
            mask |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((mask & 0x30) == 0) {
            mask |= composer.changed(i) ? 32 : 16;
        }
        // Example: mask 0 with a changed scope and unchanged index becomes 4 | 16 = 20. 20 & 0x93
        // = 16, which differs from 146, so the row is composed. Only 146 here lets shouldExecute
        // skip.
        if (composer.shouldExecute((mask & 0x93) != 146, mask & 1) == true) {
            // Cast throws ClassCastException if the list holds anything other than FilterSectionUi
            // at this index.
            FilterSectionUi section = (FilterSectionUi) this.itemList.get(i);
            composer.startReplaceGroup(-415463058);
            Function2 handler = this.content;
            boolean changed = composer.changed(handler) | composer.changed(section);
            Object onClick = composer.rememberedValue();
            // The ItemClickHandler is recreated only when the handler or the section changed or
            // the slot still holds Composer.Companion.a. Otherwise the same instance is passed to
            // SectionList.
            if (changed || onClick == Composer.Companion.a) {
                onClick = new ItemClickHandler(handler, section);
                composer.updateRememberedValue(onClick);
            }
            SettingsScreenKt.SectionList(section, (Function1) onClick, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
