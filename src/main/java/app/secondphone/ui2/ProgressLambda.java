/*
 * Captures a RemainingNumbersSection call, with its modifier, progress value and click callback,
 * and repeats it each time it is invoked with a composer.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ProgressLambda implements Function2 {
    public final d_2 modifier;
    public final double progress;
    public final Function0 onClick;

    /**
     * The trailing int is accepted but not stored.
     */
    public ProgressLambda(d_2 modifier, double progress, Function0 onClick, int ignored) {
        this.modifier = modifier;
        this.progress = progress;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags are always built from 7 whatever the caller passed, unlike the wrappers here that
        // start from 1.
        int changed = ChangedFlags.updateChangedFlags(7);
        SecondPhoneScreenKt.RemainingNumbersSection(this.modifier, this.progress, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
