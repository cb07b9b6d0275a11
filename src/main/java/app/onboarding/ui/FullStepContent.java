/*
 * Holds every argument of one onboarding screen so Compose can draw it again later. When called
 * with a Composer it forwards the step, the list fields, the selection, the text, the listener and
 * the two flags unchanged to OnboardingScreen.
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

public final class FullStepContent implements Function2 {
    public final AdaptiveOnboardingViewModel.Step step;
    public final List items;
    public final CoverageSelection selection;
    public final String text;
    public final AdaptiveOnboardingListener listener;
    public final List countries;
    public final List otherCountries;
    public final boolean showAll;
    public final boolean enabled;

    /**
     * The changed argument is not kept; invoke always sends 1 through
     * ChangedFlags.updateChangedFlags, so the caller's flags are not reused.
     */
    public FullStepContent(AdaptiveOnboardingViewModel.Step step, List items, CoverageSelection selection, String text, AdaptiveOnboardingListener listener, List countries, List otherCountries, boolean showAll, boolean enabled, int changed) {
        this.step = step;
        this.items = items;
        this.selection = selection;
        this.text = text;
        this.listener = listener;
        this.countries = countries;
        this.otherCountries = otherCountries;
        this.showAll = showAll;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
        // Argument order must match OnboardingScreen's parameters; showAll comes before enabled,
        // and swapping the two booleans would still compile.
        AdaptiveOnboardingComponentsKt.OnboardingScreen(this.step, this.items, this.selection, this.text, this.listener, this.countries, this.otherCountries, this.showAll, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
