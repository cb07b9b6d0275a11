/*
 * Click callback that reports the captured data amount item, rebuilt with the country's code, to
 * the listener's product-info handler.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected.DataAmountItem;

import app.country.ui.MdCountryUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveStateOnClick implements Function0 {
    public final DataAmountItem item;
    public final MdCountryUi country;
    public final AdaptiveOnboardingListener listener;

    public SaveStateOnClick(DataAmountItem item, MdCountryUi country, AdaptiveOnboardingListener listener) {
        this.item = item;
        this.country = country;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        DataAmountItem dataAmountItem = this.item;
        // With no item the click does nothing and the country is not read. Otherwise mask 29,
        // binary 11101, clears only bit 1, so only the second field takes the code from
        // getCountryCode.
        if (dataAmountItem != null) {
            // mask 29: only the country code is replaced, the rest is copied
            this.listener.onProductInfoClicked(DataAmountItem.copy$default(dataAmountItem, null, this.country.getCountryCode(), null, null, null, 29));
        }
        return Unit.INSTANCE;
    }
}
