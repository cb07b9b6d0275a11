/*
 * Captures four untyped values and the caller's flags, and by variant redraws either the SMS
 * screen's back header or an adaptive onboarding step. Both cases set bit 1 on the captured flags
 * before ChangedFlags.updateChangedFlags, so captured 6 becomes 7.
 */
package app.sms.ui;

import app.runtime.ChangedFlags;

import app.network.UiState;

import app.onboarding.ui.OnboardingComposablesKt;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;

import com.velrato.feature.adaptive_onboarding.data.CoverageSelection;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StepContentLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * The fifth argument is the caller's flags and the sixth is the variant. The four values must
     * match the casts of the chosen case, or invoke throws ClassCastException.
     */
    public StepContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 expects a UiState, a String and two Function0 callbacks. Any other value
        // expects a Step, a List, a CoverageSelection and an AdaptiveOnboardingListener, in that
        // order. In both cases the Integer argument is only cast and its value is unused.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SmsPackageScreen.drawBackHeader((UiState) this.first, (String) this.second, (Function0) this.third, (Function0) this.fourth, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                OnboardingComposablesKt.stepContent((AdaptiveOnboardingViewModel.Step) this.first, (List) this.second, (CoverageSelection) this.third, (AdaptiveOnboardingListener) this.fourth, composer2, ChangedFlags.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
