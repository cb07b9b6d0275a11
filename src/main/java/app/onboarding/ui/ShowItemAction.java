/*
 * Click callback that tells the onboarding listener which unavailable country was chosen, passing
 * the captured CountryCodeUi unchanged.
 */
package app.onboarding.ui;

import app.country.ui.CountryCodeUi;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowItemAction implements Function0 {
    public final AdaptiveOnboardingListener listener;
    public final CountryCodeUi country;

    public ShowItemAction(AdaptiveOnboardingListener listener, CountryCodeUi country) {
        this.listener = listener;
        this.country = country;
    }

    @Override
    public Object invoke() {
        // Neither field is null-checked, so a null listener throws NullPointerException on click.
        this.listener.onUnavailableCountryClicked(this.country);
        return Unit.INSTANCE;
    }
}
