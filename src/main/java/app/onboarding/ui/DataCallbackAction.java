/*
 * Packages a callback and one CoverageSelection into a no-argument action: invoking it hands the
 * stored selection to the callback and returns Unit.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.data.CoverageSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DataCallbackAction implements Function0 {
    public final Function1 callback;
    public final CoverageSelection data;

    public DataCallbackAction(Function1 callback, CoverageSelection coverageSelection) {
        this.callback = callback;
        this.data = coverageSelection;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback receives the same final selection on every invocation, and its own return
        // value is discarded.
        this.callback.invoke(this.data);
        return Unit.INSTANCE;
    }
}
