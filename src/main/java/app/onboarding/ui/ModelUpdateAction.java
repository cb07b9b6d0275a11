/*
 * Turns the captured country into a PhoneCountry and reports the current onboarding question, with
 * that phone country swapped in, to the listener's product-info handler.
 */
package app.onboarding.ui;

import app.country.ui.PhoneCountry;
import app.country.ui.SpCountryUi;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.OnboardingQuestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModelUpdateAction implements Function0 {
    public final SpCountryUi country;
    public final OnboardingQuestion question;
    public final AdaptiveOnboardingListener listener;

    public ModelUpdateAction(AdaptiveOnboardingListener listener, OnboardingQuestion question, SpCountryUi country) {
        this.country = country;
        this.question = question;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        // Built before the null check, so the country must be non-null even when no question is
        // set.
        PhoneCountry phoneCountry = new PhoneCountry(this.country.getCountryCode(), this.country.getHasSms(), this.country.getHasCall(), this.country.getHasCallsAndSms());
        OnboardingQuestion onboardingQuestion = this.question;
        // With no current question nothing is reported; otherwise mask 3, binary 11, keeps fields
        // 0 and 1 and lets field 2 take phoneCountry.
        if (onboardingQuestion != null) {
            // mask 3: only the phone country is replaced, the rest is copied
            this.listener.onProductInfoClicked(OnboardingQuestion.copy$default(onboardingQuestion, null, null, phoneCountry, 3));
        }
        return Unit.INSTANCE;
    }
}
