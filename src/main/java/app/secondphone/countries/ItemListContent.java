/*
 * Re-invokes the state list composable with the captured rows, item click callback and modifier,
 * passing on only the Composer from the call.
 */
package app.secondphone.countries;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ItemListContent implements Function2 {
    public final ArrayList $rows;
    public final Function1 $onItemClick;
    public final Modifier $modifier;

    /**
     * The changed argument is accepted but not stored.
     */
    public ItemListContent(ArrayList rows, Function1 onItemClick, Modifier modifier, int changed) {
        this.$rows = rows;
        this.$onItemClick = onItemClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags are built from 1 alone, so the original caller's flags and this invoke's
        // changedArg have no effect.
        CountryListScreen.stateList(this.$rows, this.$onItemClick, this.$modifier, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
