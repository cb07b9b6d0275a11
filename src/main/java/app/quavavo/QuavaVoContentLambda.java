/*
 * Stores every argument of a QuavaVoContent call in final fields at construction. invoke reads
 * them back in constructor order and appends the Composer and the flags built from
 * ChangedFlags.updateChangedFlags(1).
 */
package app.quavavo;

import androidx.compose.material3.r_2;
import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;
import app.ui.quavavo.UiState;

import com.velrato.feature.mobile_data.internal.ui.country_plans.ui.QuavaVoScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that calls QuavaVoContent again with the captured screen state, theme and
 * fifteen callbacks.
 */
public final class QuavaVoContentLambda implements Function2 {
    public final UiState uiState;
    /**
     * Passed as QuavaVoContent's second argument, right after the screen state.
     */
    public final r_2 theme;
    /**
     * The Function0 fields take no input, while each Function1 field, from onPlanSelect on,
     * receives one value from the content.
     */
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function1 onPlanSelect;
    public final Function1 onDurationSelect;
    public final Function1 onTabSelect;
    public final Function0 onInfo;
    public final Function1 onCountrySelect;
    public final Function0 onBanner;
    public final Function0 onBuy;
    public final Function0 onClose;
    public final Function0 onSupport;
    public final Function0 onRefresh;
    public final Function1 onCrossSell;
    public final Function1 onSearch;
    public final Function1 onFilter;

    /**
     * Each parameter maps one-to-one onto the field with the same name. Adding a callback
     * therefore means changing the constructor, the field list and the call in invoke together.
     */
    public QuavaVoContentLambda(UiState uiState, r_2 theme, Function0 onBack, Function0 onRetry, Function1 onPlanSelect, Function1 onDurationSelect, Function1 onTabSelect, Function0 onInfo, Function1 onCountrySelect, Function0 onBanner, Function0 onBuy, Function0 onClose, Function0 onSupport, Function0 onRefresh, Function1 onCrossSell, Function1 onSearch, Function1 onFilter, int i) {
        this.uiState = uiState;
        this.theme = theme;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onPlanSelect = onPlanSelect;
        this.onDurationSelect = onDurationSelect;
        this.onTabSelect = onTabSelect;
        this.onInfo = onInfo;
        this.onCountrySelect = onCountrySelect;
        this.onBanner = onBanner;
        this.onBuy = onBuy;
        this.onClose = onClose;
        this.onSupport = onSupport;
        this.onRefresh = onRefresh;
        this.onCrossSell = onCrossSell;
        this.onSearch = onSearch;
        this.onFilter = onFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // All seventeen captured values are passed by position. Two Function1 or two Function0
        // callbacks swapped here would still compile but send events to the wrong handler.
        QuavaVoScreenKt.QuavaVoContent(this.uiState, this.theme, this.onBack, this.onRetry, this.onPlanSelect, this.onDurationSelect, this.onTabSelect, this.onInfo, this.onCountrySelect, this.onBanner, this.onBuy, this.onClose, this.onSupport, this.onRefresh, this.onCrossSell, this.onSearch, this.onFilter, (Composer) obj, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
