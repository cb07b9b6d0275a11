/*
 * No-argument callback that sends one fixed action to a stored Function1 and then returns Unit:
 * DataPlanAction.OnSearchToggle when type is 0, and NumberScreenEvent.OnFilterApplyClick for any
 * other type.
 */
package app.mobiledata.ui;

import app.dataplan.DataPlanAction;

import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Wraps a callback reference to pass as a function argument
public final class ActionCallback implements Function0 {

    public final Function1 callback;
    public final int type;

    public ActionCallback(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.callback.invoke(DataPlanAction.OnSearchToggle.INSTANCE);
                return Unit.INSTANCE;

            // Every nonzero type lands here, so type values other than 0 and 1 behave like 1.
            default:
                this.callback.invoke(NumberScreenEvent.OnFilterApplyClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
