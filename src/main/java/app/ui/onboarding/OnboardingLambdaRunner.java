/*
 * Turns three composable calls into a Function2 keyed by kind: the content of an
 * OnboardingFragment, the content of a ManageSubscriptionsFragment, or PickerSections.termsText
 * with a Function0. Each branch reads the incoming int, drops it and always passes
 * updateChangedFlags(1). The owner's type must match its kind, or the cast in invoke throws.
 */
package app.ui.onboarding;

import androidx.compose.runtime.Composer;

import app.secondphone.countries.PickerSections;

import com.velrato.feature.manage_subscriptions.api.ui.manage_subscriptions.ManageSubscriptionsFragment;
import com.velrato.feature_onboarding.onboarding.OnboardingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class OnboardingLambdaRunner implements Function2 {
    public final int kind;
    public final Object owner;

    /**
     * kind alone picks the branch: 0 and 1 go to the fragments, and any other value goes to
     * termsText.
     */
    public OnboardingLambdaRunner(int flags, int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer c = (Composer) obj;
                ((Number) obj2).intValue();
                ((OnboardingFragment) this.owner).content(ChangedFlags.updateChangedFlags(1), c);
                return Unit.INSTANCE;
            case 1:
                Composer c2 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ManageSubscriptionsFragment) this.owner).content(ChangedFlags.updateChangedFlags(1), c2);
                return Unit.INSTANCE;
            default:
                Composer c3 = (Composer) obj;
                ((Number) obj2).intValue();
                PickerSections.termsText((Function0) this.owner, c3, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
