/*
 * Captures a modifier, a composable content lambda and the caller's flags, so
 * SmsPackageScreen.drawCard can be run again later as a Composer-and-Integer function.
 */
package app.sms.ui;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final ComposableLambdaImpl content;
    public final int changed;
    public final Modifier modifier;

    public ComposableContentLambda(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.modifier = modifier;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is OR-ed into the captured flags before ChangedFlags.updateChangedFlags. The
        // Integer argument is only cast and its value is unused.
        int iB = ChangedFlags.updateChangedFlags(this.changed | 1);
        SmsPackageScreen.drawCard(this.modifier, this.content, composer, iB);
        return Unit.INSTANCE;
    }
}
