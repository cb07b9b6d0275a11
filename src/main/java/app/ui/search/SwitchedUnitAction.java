/*
 * Runs the wrapped Function0 and returns Unit.INSTANCE whatever the mode, since the mode 0 branch
 * and the default branch do the same thing; the mode only selects between identical paths.
 */
package app.ui.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedUnitAction implements Function0 {
    public final int mode;
    public final Function0 action;

    public SwitchedUnitAction(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
