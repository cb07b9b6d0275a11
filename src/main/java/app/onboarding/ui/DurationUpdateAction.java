/*
 * Records a duration answer: on invoke it copies the captured question with the chosen
 * NumberDuration and reports that copy to the listener through onQuestionAnswered.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection;
import com.velrato.feature.adaptive_onboarding.data.NumberDuration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DurationUpdateAction implements Function0 {
    public final CoverageSelection.OnboardingQuestion question;
    public final NumberDuration duration;
    public final AdaptiveOnboardingListener actions;

    public DurationUpdateAction(CoverageSelection.OnboardingQuestion onboardingQuestion, NumberDuration numberDuration, AdaptiveOnboardingListener adaptiveOnboardingListener) {
        this.question = onboardingQuestion;
        this.duration = numberDuration;
        this.actions = adaptiveOnboardingListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoverageSelection.OnboardingQuestion onboardingQuestion = this.question;
        // A null question turns the action into a no-op that still returns Unit.
        if (onboardingQuestion != null) {
            // Mask 5 is binary 101, so Kotlin's copy$default keeps the first and third properties
            // from the original and takes only the second, the duration, from the arguments. The
            // nulls passed in the kept slots are ignored.
            this.actions.onQuestionAnswered(CoverageSelection.OnboardingQuestion.copy$default(onboardingQuestion, null, this.duration, null, 5));
        }
        return Unit.INSTANCE;
    }
}
