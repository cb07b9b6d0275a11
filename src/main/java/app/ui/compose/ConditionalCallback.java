/*
 * Wraps a click callback together with the enabled flag it was built with. renderLabeledField
 * remembers one of these and rebuilds it when either value changes.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the wrapped callback only while enabled. */
public final class ConditionalCallback implements Function0 {
    public final boolean enabled;
    public final Function0 callback;

    public ConditionalCallback(Function0 callback, boolean enabled) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
