/*
 * Wraps a Function0 so that invoking it runs the action and always returns Unit, whatever the
 * action itself returns.
 */
package app.secondphone.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    public final Function0<Unit> action;

    public UnitAction(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
