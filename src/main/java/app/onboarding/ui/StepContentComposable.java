/*
 * Captures a Step, an item list, a CoverageSelection, a listener and a flag word so
 * OnboardingStepLayouts.StepLayout can be re-run from a (Composer, Int) block. Invoking it
 * forwards them unchanged along with the given Composer.
 */
package app.onboarding.ui;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepContentComposable implements Function2 {
    public final AdaptiveOnboardingViewModel.Step step;
    public final List items;
    public final CoverageSelection data;
    public final AdaptiveOnboardingListener actions;
    /**
     * Flag word from the creator, stored as given; the low bit is added only at call time.
     */
    public final int flags;

    public StepContentComposable(AdaptiveOnboardingViewModel.Step step, List list, CoverageSelection coverageSelection, AdaptiveOnboardingListener adaptiveOnboardingListener, int flags) {
        this.step = step;
        this.items = list;
        this.data = coverageSelection;
        this.actions = adaptiveOnboardingListener;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer)composerObject;
        ((Number)changed).intValue();
        // Setting bit 0 means a stored 2 is forwarded as 3 before it passes through
        // ChangedFlags.updateChangedFlags. The final field itself never changes, so every
        // invocation starts from the same stored value.
        int changedFlags = this.flags | 1;
        OnboardingStepLayouts.StepLayout(this.step, this.items, this.data, this.actions, composer, ChangedFlags.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }
}
