/*
 * Re-invokes the filter sheet composable with the UI state, selected filter, filter-change, select
 * and dismiss callbacks, and modifier captured at construction. Only the Composer comes from the
 * call. The flags are rebuilt from the captured value.
 */
package app.secondphone.countries;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry;
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class FilterSheetContent implements Function2 {
    public final Function0 $onDismiss;
    public final Function1 $onFilterChanged;
    public final Function1 $onSelect;
    public final VerificationFilterEntry $selected;
    /**
     * Holds the modifier passed to the constructor.
     */
    public final Modifier $this_FilterSheet;
    public final NumberTypeFilterUiState uiState;
    public final int $$changed;

    public FilterSheetContent(NumberTypeFilterUiState uiState, VerificationFilterEntry selected,
            Function1 onFilterChanged, Function1 onSelect, Function0 onDismiss, Modifier modifier, int changed) {
        this.uiState = uiState;
        this.$selected = selected;
        this.$onFilterChanged = onFilterChanged;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$this_FilterSheet = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORs 1 into the captured flags, so bit 0 is set whatever was captured. The changedArg
        // passed to invoke is ignored.
        FilterSheetScreen.FilterSheet(this.uiState, this.$selected, this.$onFilterChanged, this.$onSelect, this.$onDismiss, this.$this_FilterSheet, composer, ChangedFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
