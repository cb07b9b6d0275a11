/*
 * Click callback that passes one fixed action object to handler. Mode 0 sends the PIN-code login
 * click, and every other mode sends IxviNixAction.OnCountriesClick. The handler's result is
 * ignored and Unit is returned.
 */
package app.ui.screens;

import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.IxviNixAction;
import com.velrato.feature_security.presentation.unlock.SecurityUnlockAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenNavigationAction implements Function0 {
    public final int mode;
    public final Function1 handler;

    /**
     * The two modes send unrelated action types, so handler must accept the type belonging to the
     * mode it is paired with.
     */
    public ScreenNavigationAction(Function1 handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                handler.invoke(SecurityUnlockAction.OnPinCodeLoginClick.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                handler.invoke(IxviNixAction.OnCountriesClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
