/*
 * Holds the arguments of one drawSmsPackageContent call so that the same call can be replayed each
 * time the composer invokes this lambda to redraw.
 */
package app.sms.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.network.UiState;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final UiState state;
    public final Function1 onAction;
    public final Modifier modifier;
    public final int changed;

    public ScreenContentLambda(UiState state, Function1 onAction, Modifier modifier, int changed) {
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The flags come from the value captured at construction with bit 0 set, not from the
        // value the composer passes in changedArg.
        int flags = ChangedFlags.updateChangedFlags(this.changed | 1);
        SmsPackageScreen.drawSmsPackageContent(this.state, this.onAction, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
