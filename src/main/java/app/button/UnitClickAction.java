/*
 * Wraps a no-argument action so that invoking it runs the action once and returns Unit.
 */
package app.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitClickAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public UnitClickAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches behave alike, so every kind value runs the action once and returns Unit.
        switch (this.kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }

    }
}
