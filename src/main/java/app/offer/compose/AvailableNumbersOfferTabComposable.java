/*
 * Recomposition entry for OfferTabs: invoke calls it again with the captured modifier, selection
 * state, item list, selected tab, title, callbacks and enabled flag. The flags passed on are the
 * stored changed value with its lowest bit set and then recomputed. Unlike the price option entry,
 * there is no defaults mask, because OfferTabs is called without one.
 */
package app.offer.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferTab;
import com.velrato.feature.second_phone.internal.ui.offer.ui.AvailableNumbersOfferUiKt;

import app.runtime.ChangedFlags;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AvailableNumbersOfferTabComposable implements Function2 {
    public final int changed;
    public final boolean enabled;
    public final boolean isSelected;
    /**
     * Raw List passed straight to OfferTabs; what it holds is decided by the caller.
     */
    public final List items;
    /**
     * Callbacks are captured as given, so each rerun hands OfferTabs the same instances the
     * original call had.
     */
    public final Function0 onClick;
    public final Function1 onTabSelected;
    public final Modifier modifier;
    public final AvailableNumbersOfferTab selectedTab;
    public final String title;

    /**
     * Parameters arrive in the order OfferTabs takes them, so invoke can forward them one for one.
     */
    public AvailableNumbersOfferTabComposable(Modifier modifier, boolean isSelected, List items, AvailableNumbersOfferTab selectedTab, String title, Function1 onTabSelected, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.items = items;
        this.selectedTab = selectedTab;
        this.title = title;
        this.onTabSelected = onTabSelected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        Composer composer = (Composer) composerArg;
        // The flags argument given to invoke is only unboxed; the forwarded flags depend only on
        // the captured changed value.
        int updatedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        AvailableNumbersOfferUiKt.OfferTabs(this.modifier, this.isSelected, this.items, this.selectedTab, this.title, this.onTabSelected, this.enabled, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
