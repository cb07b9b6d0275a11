/*
 * Adapts one of four zero-argument actions to Function0, with the branch fixed by the integer type
 * given at construction. The untyped state is cast to whatever that branch expects, so a wrong
 * pairing fails with ClassCastException only when invoke runs. Types 0, 1 and the default run a
 * side effect and return Unit, while type 2 returns the SheetValue read from the state object.
 */
package app.compose.lambdas;

import androidx.compose.material3.SheetValue;

import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
    public final Object state;
    public final int type;

    public ActionCallback(Object state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                ((Function1) this.state).invoke(RenewNumberActions.OnCouponRowClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                l0.l0_2 state=(l0.l0_2)this.state;
                // Flips the stored Boolean, so true becomes false and false becomes true; a value
                // that is not a Boolean throws on the cast.
                state.setValue(!((Boolean)state.getValue()));
                return Unit.INSTANCE;
            case 2:
                return (SheetValue)((androidx.compose.material3.r_2)this.state).e.h.getValue();
            // Every type other than 0, 1 or 2, negatives included, lands here and sends the retry
            // action to the view model.
            default:
                ((MobileDataMainViewModel) this.state).handleAction(MobileDataAction.OnRetryClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
