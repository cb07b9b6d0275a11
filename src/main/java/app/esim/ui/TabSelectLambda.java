/*
 * Adapts an Integer index into a typed value for a wrapped Function1. Kind 0 wraps the index in a
 * notification click action, and any other kind looks up a choose-by tab. invoke always returns
 * Unit.
 */
package app.esim.ui;

import com.velrato.feature.second_phone.internal.ui.choose_by.SecondPhoneChooseByContract;
import com.velrato.feature_notifications.presentation.NotificationsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabSelectLambda implements Function1 {
    public final int kind;
    public final Function1 callback;

    public TabSelectLambda(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object indexArg) {
        switch (kind) {
            case 0: {
                // A null or non-Integer argument throws before the callback runs.
                int index = ((Integer) indexArg).intValue();
                NotificationsAction.OnNotificationClick action = new NotificationsAction.OnNotificationClick(index);
                callback.invoke(action);
                return Unit.INSTANCE;
            }
            default: {
                int index = ((Integer) indexArg).intValue();
                // The index picks from the Tab entries in declaration order, so 0 selects the
                // first tab. An index outside the list throws IndexOutOfBoundsException.
                Object result = SecondPhoneChooseByContract.Tab.getEntries().get(index);
                callback.invoke(result);
                return Unit.INSTANCE;
            }
        }
    }
}
