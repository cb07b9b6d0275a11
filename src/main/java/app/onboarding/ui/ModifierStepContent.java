/*
 * Captures a Modifier, a Step, an item list and a flag word so that
 * OnboardingComposables.StepProgressBar can be called again from a (Composer, Int) block with the
 * supplied Composer.
 */
package app.onboarding.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierStepContent implements Function2 {
    public final Modifier modifier;
    public final AdaptiveOnboardingViewModel.Step step;
    public final List items;
    /**
     * Flag word supplied by the creator and stored unchanged; the low bit is added only when
     * invoked.
     */
    public final int flags;

    public ModifierStepContent(Modifier modifier, AdaptiveOnboardingViewModel.Step step, List list, int flags) {
        this.modifier = modifier;
        this.step = step;
        this.items = list;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer)composerObject;
        ((Number)changed).intValue();
        // ORing in 1 always sets bit 0, so a stored 4 becomes 5 and a stored 5 stays 5. The result
        // then passes through ChangedFlags.updateChangedFlags.
        int changedFlags = this.flags | 1;
        OnboardingComposables.StepProgressBar(this.modifier, this.step, this.items, composer, ChangedFlags.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }
}
