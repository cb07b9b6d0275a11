/*
 * Stores the inputs of the steps screen. When Compose calls it with a Composer, it draws
 * StepsScreen with them in constructor order, from the option list and expanded flag through step,
 * items, selection and listener.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionListContent implements Function2 {
    public final List options;
    public final boolean expanded;
    public final AdaptiveOnboardingViewModel.Step step;
    public final List items;
    public final CoverageSelection selection;
    public final AdaptiveOnboardingListener listener;

    /**
     * The changed argument is dropped, and each redraw passes 1 through
     * ChangedFlags.updateChangedFlags rather than the caller's flags.
     */
    public OptionListContent(List options, boolean expanded, AdaptiveOnboardingViewModel.Step step, List items, CoverageSelection selection, AdaptiveOnboardingListener listener, int changed) {
        this.options = options;
        this.expanded = expanded;
        this.step = step;
        this.items = items;
        this.selection = selection;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // The Composer comes from the first invoke argument; the second is only unboxed, so a null
        // there throws before anything is drawn.
        AdaptiveOnboardingScreensKt.StepsScreen(this.options, this.expanded, this.step, this.items, this.selection, this.listener, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
