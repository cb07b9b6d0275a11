/*
 * Captures a label's text, its color as a long, a click callback, a modifier and the caller's
 * flags, so SmsPackageScreen.drawClickableLabel can be run again as a Composer-and-Integer
 * function.
 */
package app.sms.ui;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2 {
    public final long color;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final String text;

    public LabelContentLambda(String str, long j, Function0 function0, Modifier modifier, int i) {
        this.text = str;
        this.color = j;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags get bit 1 set and then go through ChangedFlags.updateChangedFlags.
        // The Integer argument only has to be an Integer.
        int iB = ChangedFlags.updateChangedFlags(this.changed | 1);
        SmsPackageScreen.drawClickableLabel(this.text, this.color, this.onClick, this.modifier, composer, iB);
        return Unit.INSTANCE;
    }
}
