/*
 * Draws the step progress bar from the current step, the list of steps and a progress value
 * whenever Compose calls it with a Composer.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepProgressContent implements Function2 {
    public final AdaptiveOnboardingViewModel.Step step;
    public final List steps;
    public final float progress;

    /**
     * The changed argument is not stored, and each redraw passes 1 through
     * ChangedFlags.updateChangedFlags.
     */
    public StepProgressContent(AdaptiveOnboardingViewModel.Step step, List steps, float progress, int changed) {
        this.step = step;
        this.steps = steps;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // The progress float is forwarded unchanged, and no range is checked here.
        OnboardingProgressComposables.StepProgressBar(this.step, this.steps, this.progress, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
