/*
 * Turns a Function1 action handler into a Function0 that sends one fixed action. Type 0 sends
 * RenewNumberActions.OnPolicyClick, type 1 sends BottomMenuAction.OnMobileDataClick, and any other
 * type sends RegionPlansAction.OnBackClick. The handler's result is discarded and Unit is
 * returned.
 */
package app.compose.lambdas;

import com.velrato.core.ui.widgets.BottomMenuAction;
import com.velrato.feature.mobile_data.internal.ui.region_plans.RegionPlansAction;
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiNavigationCallback  implements Function0 {

    public final int type;
    public final Function1 callback;

    public MultiNavigationCallback(Function1 callback, int type) {
        this.type = type;
        this.callback=callback;
    }

    @Override
    public final Object invoke() {
        switch (type){
            case 0:
                callback.invoke(RenewNumberActions.OnPolicyClick.INSTANCE);
                break;
            case 1:
                callback.invoke(BottomMenuAction.OnMobileDataClick.INSTANCE);
                break;
            // Covers every type besides 0 and 1, so an out-of-range type sends the back action
            // rather than failing.
            default:
                callback.invoke(RegionPlansAction.OnBackClick.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
