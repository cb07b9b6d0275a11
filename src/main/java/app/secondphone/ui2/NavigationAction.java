/*
 * Zero-argument action that sends one fixed event object to onEvent. Kind 0 sends
 * OnAvailableNumbersShown and every other kind sends OnFilterApplyClick; both return Unit.
 */
package app.secondphone.ui2;

import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent;
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;

    /**
     * The argument order is callback first, kind second.
     */
    public NavigationAction(Function1 onEvent, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onEvent.invoke(SecondPhoneEvent.OnAvailableNumbersShown.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(NumberListEvent.OnFilterApplyClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
