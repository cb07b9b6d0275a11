/*
 * Runs one of four captured actions, chosen by id, and returns its result. It sends a buy-click
 * action to the plans view model, sends empty text to an onboarding listener, builds a Pair from a
 * captured state object, or resolves a brush from a gradient style's current packed value.
 * Branches 0 and 1 return Unit, while branch 2 and the default branch return values.
 */
package app.quavavo;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel;

import app.geometry.PackedOffsetState;
import app.state.ValueHolder;
import app.state.ValueState;
import app.ui.text2.GradientTextStyle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.motion.AnchorProvider;

public final class OnboardingActionLambda implements Function0 {
    public final int id;
    public final Object target;

    public OnboardingActionLambda(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((QuavaVoViewModel) this.target).handleAction(QuavaVoActions.OnUnlimitedBuyClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((AdaptiveOnboardingListener) this.target).onTextEntered("");
                return Unit.INSTANCE;
            case 2:
                androidx.compose.material3.internal.c_2 state = (androidx.compose.material3.internal.c_2) this.target;
                AnchorProvider anchorProvider = state.e();
                Object value = state.h.getValue();
                // Both values are read at the moment of the call and paired in that order.
                return new Pair(anchorProvider, value);
            default:
                GradientTextStyle style = (GradientTextStyle) this.target;
                ValueHolder color = style.color;
                long packed = ((PackedOffsetState) ((ValueState) color).getValue()).packed;
                // 9205357640488583168L packs two NaN halves and marks an unspecified value.
                if (packed == 9205357640488583168L || PackedOffsetState.isInvalid(((PackedOffsetState) ((ValueState) color).getValue()).packed)) {
                    // Null rather than a brush tells the caller there is nothing to resolve. This
                    // happens for the marker value and for any value that
                    // PackedOffsetState.isInvalid rejects.
                    return null;
                }
                // The state is read again here, so the brush is resolved from the current value.
                return style.brush.resolve(((PackedOffsetState) ((ValueState) color).getValue()).packed);
        }
    }
}
