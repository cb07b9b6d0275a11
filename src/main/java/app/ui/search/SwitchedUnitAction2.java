/*
 * Invokes its stored Function0, discards the result and returns Unit.INSTANCE; the mode is
 * checked, but case 0 and every other value run identical code, so any int works.
 */
package app.ui.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedUnitAction2 implements Function0 {
    public final int mode;
    public final Function0 action;

    public SwitchedUnitAction2(int mode, Function0 action) {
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
