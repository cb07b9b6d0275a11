/*
 * Records a function answer: on invoke it copies the captured question with the chosen
 * NumberFunction in place and reports the copy through onQuestionAnswered.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection;
import com.velrato.feature.adaptive_onboarding.data.NumberFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NumberFunctionDurationAction implements Function0 {
    public final CoverageSelection.OnboardingQuestion question;
    public final NumberFunction function;
    public final AdaptiveOnboardingListener actions;

    public NumberFunctionDurationAction(CoverageSelection.OnboardingQuestion onboardingQuestion, NumberFunction numberFunction, AdaptiveOnboardingListener adaptiveOnboardingListener) {
        this.question = onboardingQuestion;
        this.function = numberFunction;
        this.actions = adaptiveOnboardingListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoverageSelection.OnboardingQuestion onboardingQuestion = this.question;
        // When the question is null the report is skipped, but invoke still returns Unit.
        if (onboardingQuestion != null) {
            // Mask 6 is binary 110, so copy$default keeps the second and third properties from the
            // original and replaces only the first with the function. Compare mask 5 in
            // DurationUpdateAction, which replaces only the second.
            this.actions.onQuestionAnswered(CoverageSelection.OnboardingQuestion.copy$default(onboardingQuestion, this.function, null, null, 6));
        }
        return Unit.INSTANCE;
    }
}
