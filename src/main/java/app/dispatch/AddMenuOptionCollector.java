/*
 * Turns each emitted add-menu choice into a navigation call: the value's ordinal picks the route
 * handed to the RouteNavigator, and emit returns Unit at once without suspending.
 */
package app.dispatch;

import app.nav.result.RouteNavigator;

import com.velrato.core.navigation.MobileDataRoute.PlanTypeSelect;
import com.velrato.core.navigation.SecondPhoneRoute.ChooseBy;
import com.velrato.core.navigation.args.AddMenuOptionArgs;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AddMenuOptionCollector<T> implements FlowCollector {

    public final RouteNavigator navigator;

    public AddMenuOptionCollector(RouteNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AddMenuOptionArgs option = (AddMenuOptionArgs) value;
        // Ordinal 0 opens PlanTypeSelect and 1 opens ChooseBy; any other ordinal throws
        // NoWhenBranchMatchedException, so a new enum entry needs a case here.
        switch (option.ordinal()) {
            case 0:
                this.navigator.navigate(new PlanTypeSelect());
                break;
            case 1:
                this.navigator.navigate(new ChooseBy());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
