/*
 * Re-invokes the country list composable with the captured rows, item click callback, modifier and
 * header click callback. It passes on the captured defaults mask, so parameters the original
 * caller left at their defaults stay defaulted.
 */
package app.secondphone.countries;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ItemListSectionContent implements Function2 {
    public final ArrayList $rows;
    public final Function1 $onItemClick;
    public final Modifier $modifier;
    public final Function0 $onHeaderClick;
    /**
     * Only the defaults mask is kept. The changed argument of the constructor is dropped.
     */
    public final int $$default;

    public ItemListSectionContent(ArrayList rows, Function1 onItemClick, Modifier modifier, Function0 onHeaderClick, int changed, int defaults) {
        this.$rows = rows;
        this.$onItemClick = onItemClick;
        this.$modifier = modifier;
        this.$onHeaderClick = onHeaderClick;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Change flags are rebuilt from the constant 1, while the defaults mask goes through
        // unchanged.
        CountryListScreen.countryList(this.$rows, this.$onItemClick, this.$modifier, this.$onHeaderClick, composer, ChangedFlags.updateChangedFlags(1), this.$$default);
        return Unit.INSTANCE;
    }
}
