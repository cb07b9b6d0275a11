/*
 * Draws one row of a lazy list from its index. Title items become upper-case text with topPadding,
 * and platform items become a PlatformRow with bottomPadding and the click callback. Changed flags
 * for the scope and the index let the composer skip the row when neither has changed.
 */
package app.platform.chooser;

import app.bonus.progress.MiscHelpers;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.country.PlatformRow;
import app.country.UpperCaseLabelKt;

import render.ItemContentRenderer;

import androidx.compose.runtime.Composer;

import com.velrato.feature.second_phone.internal.ui.choose_by.platform.ListItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemContentLambda implements ItemContentRenderer {
    public final List items;
    public final long topPadding;
    public final long bottomPadding;
    public final Function1 onItemClick;

    public ItemContentLambda(List items, long topPadding, long bottomPadding, Function1 onItemClick) {
        this.items = items;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Bits 6 describe the scope argument; if the caller left them unset, 4 records changed and
        // 2 records unchanged.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        // Bits 48 do the same for the index: 32 records changed and 16 records unchanged.
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 146 (2|16|128) and bit 1 is clear;
        // in that case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            ListItem listItem = (ListItem) this.items.get(intValue);
            // These numeric group keys tell the composer which branch was emitted, so each branch
            // must keep its own distinct key.
            composer.startReplaceGroup(735117539);
            if (listItem instanceof ListItem.TitleItem) {
                composer.startReplaceGroup(-946116014);
                UpperCaseLabelKt.UpperCaseText(((ListItem.TitleItem) listItem).textRes, this.topPadding, composer, 0);
                composer.endReplaceGroup();
            } else if (listItem instanceof ListItem.PlatformItem) {
                composer.startReplaceGroup(-946109353);
                ListItem.PlatformItem platformItem = (ListItem.PlatformItem) listItem;
                PlatformRow.PlatformRowContent(platformItem.row.code, platformItem.row.name, platformItem.row.iconRes, this.bottomPadding, this.onItemClick, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Any ListItem subtype other than TitleItem and PlatformItem throws, so a new
                // subtype needs its own branch here.
                throw MiscHelpers.failNoWhenBranch(-946117856, composer);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
