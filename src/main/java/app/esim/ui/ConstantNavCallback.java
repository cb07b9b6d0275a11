/*
 * Wraps a one-argument event handler in a no-argument callback that sends one fixed event per
 * kind. Kind 0 sends notifications retry, kind 1 request number, and any other value the state-row
 * click. Each call with the same kind sends the same singleton, and the handler's result is
 * discarded.
 */
package app.esim.ui;

import com.velrato.feature_notifications.presentation.NotificationsAction;
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent;
import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstantNavCallback implements Function0 {
    /**
     * 0 and 1 pick their own event; every other value sends OnStateRowClick.
     */
    public final int kind;
    public final Function1 callback;

    public ConstantNavCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke(NotificationsAction.OnRetryClick.instance);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(NumberListEvent.OnRequestNumberClick.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(NumberScreenEvent.OnStateRowClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
