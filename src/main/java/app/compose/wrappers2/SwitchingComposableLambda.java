/*
 * Holds two captured objects and draws one of two composables depending on kind. Kind 0 treats
 * them as an info row state and a modifier. Any other kind treats them as a plan model and
 * checkout labels. The objects are stored as Object, so the kind must match their real types or
 * the casts in invoke throw.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature_user_checkout.presentation.CheckoutModels.PlanModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import checkout.compose.CheckoutScreenKt;
import checkout.compose.CheckoutScreenLabels;
import esim.setup.state.InfoRowUiState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchingComposableLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    /**
     * The parameter order is first, an unused int, kind, then second. Only first, kind and second
     * are kept.
     */
    public SwitchingComposableLambda(Object first, int ignored, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object invoke(Object value, Object value1) {
        // Kind 0 selects InfoRow. Any other value, such as 1, selects PlanCard.
        switch (this.kind) {
            case 0: {
                InfoRowUiState state = (InfoRowUiState) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) value;
                ((Integer) value1).intValue();
                // 48 | 1 is 49, which is the value updateChangedFlags receives here.
                PlanSettingsComponentsKt.InfoRow(state, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(48 | 1));
                return Unit.INSTANCE;
            }
            default: {
                PlanModel model = (PlanModel) this.first;
                CheckoutScreenLabels labels = (CheckoutScreenLabels) this.second;
                Composer composer = (Composer) value;
                ((Integer) value1).intValue();
                // 1 | 0 is 1, so PlanCard's flags are built from 1.
                CheckoutScreenKt.PlanCard(model, labels, composer, RecomposeScopeImplKt.updateChangedFlags(1 | 0));
                return Unit.INSTANCE;
            }
        }
    }
}
