/*
 * Captures one onboarding step with its items, selection and listener. Whenever Compose calls it
 * with a Composer, it draws OnboardingScreens.StepContent for them and replays the changed flags
 * stored at creation.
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

public final class StepItemsContent implements Function2 {
    public final AdaptiveOnboardingViewModel.Step step;
    public final List items;
    public final CoverageSelection selection;
    public final AdaptiveOnboardingListener listener;
    /**
     * Flags from the creating call; bit 0 is added to them on each redraw.
     */
    public final int changed;

    public StepItemsContent(AdaptiveOnboardingViewModel.Step step, List items, CoverageSelection selection, AdaptiveOnboardingListener listener, int changed) {
        this.step = step;
        this.items = items;
        this.selection = selection;
        this.listener = listener;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // The OR keeps every captured bit and sets bit 0: captured 8 becomes 9, and captured 9
        // stays 9.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        // Arguments follow constructor order, with the Composer just before the flags.
        OnboardingScreens.StepContent(this.step, this.items, this.selection, this.listener, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
