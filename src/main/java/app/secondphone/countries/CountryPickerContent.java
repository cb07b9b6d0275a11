/*
 * Re-invokes the tab content composable with the state, country, query, selection callback and
 * modifier captured at construction. It hands on the Composer it is given together with flags
 * derived from the captured change flags.
 */
package app.secondphone.countries;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.secondphone.state2.TabUiState;

import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class CountryPickerContent implements Function2 {
    public final CapabilityTabUiState $state;
    public final TabUiState $country;
    public final String $query;
    public final Function1 $onSelect;
    public final Modifier $modifier;
    public final int $$changed;

    public CountryPickerContent(CapabilityTabUiState state, TabUiState country, String query, Function1 onSelect, Modifier modifier, int changed) {
        this.$state = state;
        this.$country = country;
        this.$query = query;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORs 1 into the captured flags before updateChangedFlags, so bit 0 is always set. For
        // example, captured 6 becomes 7. The changedArg of this call is never read.
        final int i = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        TabContentScreen.TabContent(this.$state, this.$country, this.$query, this.$onSelect, this.$modifier, composer, i);
        return Unit.INSTANCE;
    }
}
