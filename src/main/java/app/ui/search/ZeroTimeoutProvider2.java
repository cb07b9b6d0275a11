/*
 * Gives back Unit.INSTANCE for mode 0 and otherwise a fresh z1.k_2 constructed with 0L, so callers
 * must expect either return type.
 */
package app.ui.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZeroTimeoutProvider2 implements Function0 {
    public final int mode;

    public ZeroTimeoutProvider2(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new z1.k_2(0L);
        }
    }
}
