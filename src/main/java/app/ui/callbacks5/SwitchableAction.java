/*
 * Zero-argument wrapper that runs the captured action and returns Unit; both switch branches do
 * the same thing, so the value of kind never changes the result.
 */
package app.ui.callbacks5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public SwitchableAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The action's own return value is discarded, and Unit is returned in its
                    // place.
                    action.invoke();
                    return Unit.INSTANCE;
                }

            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
