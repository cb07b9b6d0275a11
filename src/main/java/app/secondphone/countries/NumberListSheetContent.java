/*
 * Re-invokes the numbers screen composable with its full parameter set captured at construction.
 * That set is the tab state, loading and visibility flags, filter state, index, the callbacks, the
 * modifier, the enabled flag and two composable lambdas. Only the Composer comes from the call.
 * The first flags word is rebuilt from 1. The second flags word and the defaults mask come from
 * the constructor, so the original call's defaults still apply.
 */
package app.secondphone.countries;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry;
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState;
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState;
import com.velrato.feature.second_phone.internal.ui.number.ui.NumbersScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class NumberListSheetContent implements Function2 {
    /**
     * The fields are in the same order as the arguments passed to NumbersScreen in invoke. Keep
     * both in step when a parameter is added or moved.
     */
    public final CapabilityTabUiState $tabState;
    public final boolean $isLoading;
    public final String $title;
    public final boolean $showHeader;
    public final boolean $showFilter;
    public final NumberTypeFilterUiState $uiState;
    public final VerificationFilterEntry $selectedFilter;
    public final int $capIndex;
    public final Function0 $onBack;
    public final Function0 $onSettings;
    public final Function1 $onFilterChanged;
    public final Function0 $onRetry;
    public final Function1 $onToggle;
    public final Function0 $onAddNumber;
    public final Function1 $onItemClick;
    public final Function1 $onTabSelected;
    public final Function0 $onApply;
    public final Function0 $onClear;
    /**
     * Holds the modifier passed to the constructor.
     */
    public final Modifier $this_NumberListSheet;
    public final boolean $enabled;
    /**
     * The top bar and content composables are handed to the screen as they were captured.
     */
    public final ComposableLambdaImpl $topBar;
    public final ComposableLambdaImpl $content;
    /**
     * Second flags word of the original call. It is kept because the parameter list needs more
     * than one word of change flags.
     */
    public final int $$changed1;
    /**
     * Bit mask of parameters the original caller left at their defaults.
     */
    public final int $$default;

    /**
     * The first changed value is dropped, while changed1 and defaults are stored.
     */
    public NumberListSheetContent(CapabilityTabUiState tabState, boolean isLoading, String title, boolean showHeader,
            boolean showFilter, NumberTypeFilterUiState uiState, VerificationFilterEntry selectedFilter, int capIndex,
            Function0 onBack, Function0 onSettings, Function1 onFilterChanged, Function0 onRetry, Function1 onToggle,
            Function0 onAddNumber, Function1 onItemClick, Function1 onTabSelected, Function0 onApply, Function0 onClear,
            Modifier modifier, boolean enabled, ComposableLambdaImpl topBar, ComposableLambdaImpl content,
            int changed, int changed1, int defaults) {
        this.$tabState = tabState;
        this.$isLoading = isLoading;
        this.$title = title;
        this.$showHeader = showHeader;
        this.$showFilter = showFilter;
        this.$uiState = uiState;
        this.$selectedFilter = selectedFilter;
        this.$capIndex = capIndex;
        this.$onBack = onBack;
        this.$onSettings = onSettings;
        this.$onFilterChanged = onFilterChanged;
        this.$onRetry = onRetry;
        this.$onToggle = onToggle;
        this.$onAddNumber = onAddNumber;
        this.$onItemClick = onItemClick;
        this.$onTabSelected = onTabSelected;
        this.$onApply = onApply;
        this.$onClear = onClear;
        this.$this_NumberListSheet = modifier;
        this.$enabled = enabled;
        this.$topBar = topBar;
        this.$content = content;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The first flags word comes from updateChangedFlags(1). The second comes from the
        // captured changed1 without ORing 1, and defaults goes through as is.
        NumbersScreenKt.NumbersScreen(this.$tabState, this.$isLoading, this.$title, this.$showHeader, this.$showFilter, this.$uiState, this.$selectedFilter, this.$capIndex, this.$onBack, this.$onSettings, this.$onFilterChanged, this.$onRetry, this.$onToggle, this.$onAddNumber, this.$onItemClick, this.$onTabSelected, this.$onApply, this.$onClear, this.$this_NumberListSheet, this.$enabled, this.$topBar, this.$content, composer, ChangedFlags.updateChangedFlags(1), ChangedFlags.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
