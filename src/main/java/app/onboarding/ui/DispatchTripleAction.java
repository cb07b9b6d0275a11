/*
 * Packs two unrelated click callbacks behind one Function0, chosen by kind and fed by three
 * untyped fields. Kind 0 rebuilds the selected coverage item with the captured extra country codes
 * and hands it to the onboarding listener's product-info handler. Any other kind cancels a pending
 * task, clears the contact editor's busy flag and reports a cancelled search through a callback.
 * The fields must hold the types that the chosen branch casts them to.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected;
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected.DataAmountItem;
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected.DurationItem;
import com.velrato.feature.adaptive_onboarding.data.WwExtraCountryCodes;

import focus.ContactEditController;
import search.SearchEvent;
import tasks.Cancellable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchTripleAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DispatchTripleAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                CoverageSelected coverageSelected = (CoverageSelected) this.first;
                AdaptiveOnboardingListener adaptiveOnboardingListener = (AdaptiveOnboardingListener) this.second;
                WwExtraCountryCodes wwExtraCountryCodes = (WwExtraCountryCodes) this.third;
                // the masks replace only the extra country codes and copy the rest
                if (coverageSelected instanceof DataAmountItem) {
                    // Mask 23 is binary 10111: bits 0, 1, 2 and 4 keep those fields, and bit 3 is
                    // clear, so the fourth field takes wwExtraCountryCodes.
                    adaptiveOnboardingListener.onProductInfoClicked(DataAmountItem.copy$default((DataAmountItem) coverageSelected, null, null, null, wwExtraCountryCodes, null, 23));
                } else if (coverageSelected instanceof DurationItem) {
                    // Mask 1 keeps only the first field and takes the second from
                    // wwExtraCountryCodes.
                    adaptiveOnboardingListener.onProductInfoClicked(DurationItem.copy$default((DurationItem) coverageSelected, null, wwExtraCountryCodes, 1));
                } else if (coverageSelected != null) {
                    // Reached only for a non-null selection that is neither item type; a null
                    // selection skips every branch and nothing is reported.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            default:
                Cancellable cancellable = (Cancellable) this.first;
                ContactEditController contactEditController = (ContactEditController) this.second;
                Function1 callback = (Function1) this.third;
                // The task may be null, and then nothing is cancelled; when present it is
                // cancelled before the busy flag is cleared and the callback is told.
                if (cancellable != null) {
                    cancellable.cancel();
                }
                contactEditController.setBusy(false);
                callback.invoke(SearchEvent.Cancelled.INSTANCE);
                return unit;
        }
    }
}
