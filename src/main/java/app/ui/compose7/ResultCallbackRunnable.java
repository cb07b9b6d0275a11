/*
 * Runs one of two deferred actions by kind. Kind 0 passes second, as a String, to a Function1 and
 * returns Unit; any other kind returns the SpacingProvider's resolve result for second as a
 * Density.
 */
package app.ui.compose7;

import app.ui.compose3.SpacingProvider;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackRunnable implements Function0 {
    public final int kind;
    public final Object first;
    /**
     * Its expected type depends on kind; a mismatch throws ClassCastException in invoke.
     */
    public final Object second;

    public ResultCallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.first).invoke((String) this.second);
                return Unit.INSTANCE;
            default:
                return ((SpacingProvider) this.first).resolve((Density) this.second);
        }
    }
}
