/*
 * Wraps a no-argument action; invoking it runs the action once and returns a result chosen by
 * kind.
 */
package app.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanClickAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public BooleanClickAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields Unit; any other kind, negatives included, yields Boolean.TRUE, and the
        // action runs in both cases.
        switch (this.kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Boolean.TRUE;
        }


    }
}
