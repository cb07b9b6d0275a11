/*
 * Copies a CallUiState with the captured long in the fourth slot and true in the ninth, passing
 * 999 as the final argument.
 */
package app.call.ui;

import kotlin.jvm.functions.Function1;

public final class TimeoutCopier implements Function1 {
    public final long longValue;

    public TimeoutCopier(long longValue) {
        this.longValue = longValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return CallUiState.copy((CallUiState) obj, null, null, false, this.longValue, false, null, false, false, true, false, 999);
    }
}
