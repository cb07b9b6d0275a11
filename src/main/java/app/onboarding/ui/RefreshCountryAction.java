/*
 * Click callback that reports the captured data amount item, rebuilt with a chosen duration, to
 * the listener's product-info handler.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.data.AdaptiveDuration;
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected.DataAmountItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshCountryAction implements Function0 {
    public final DataAmountItem item;
    public final AdaptiveDuration duration;
    public final AdaptiveOnboardingListener listener;

    public RefreshCountryAction(DataAmountItem item, AdaptiveDuration duration, AdaptiveOnboardingListener listener) {
        this.item = item;
        this.duration = duration;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        DataAmountItem dataAmountItem = this.item;
        // A null item makes the click do nothing. Otherwise mask 27, binary 11011, keeps fields 0,
        // 1, 3 and 4, and the clear bit 2 lets the third field take duration.
        if (dataAmountItem != null) {
            // mask 27: only the duration is replaced, the rest is copied
            this.listener.onProductInfoClicked(DataAmountItem.copy$default(dataAmountItem, null, null, this.duration, null, null, 27));
        }
        return Unit.INSTANCE;
    }
}
