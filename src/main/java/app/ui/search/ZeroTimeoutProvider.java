/*
 * Returns Unit.INSTANCE when mode is 0; for any other mode it returns a new z1.k_2 built from the
 * long 0, creating a fresh one on every call.
 */
package app.ui.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZeroTimeoutProvider implements Function0 {
    public final int mode;

    public ZeroTimeoutProvider(int mode) {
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
