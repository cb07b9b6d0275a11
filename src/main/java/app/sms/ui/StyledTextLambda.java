/*
 * Captures a style int, text, modifier, click callback, content function, the caller's flags and a
 * defaults value, so SmsPackageScreen.drawIconButtonRow can be run again as a Composer-and-Integer
 * function.
 */
package app.sms.ui;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
    public final Function2 content;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int defaults;
    public final int changed;
    public final int style;
    public final String text;

    /**
     * Constructor order differs from field order: the sixth argument is stored as changed and the
     * seventh as defaults.
     */
    public StyledTextLambda(int i, String str, Modifier modifier, Function0 function0, Function2 function2, int i2, int i3) {
        this.style = i;
        this.text = str;
        this.modifier = modifier;
        this.onClick = function0;
        this.content = function2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 1 set before ChangedFlags.updateChangedFlags. defaults is passed
        // through unchanged as the last argument.
        int iB = ChangedFlags.updateChangedFlags(this.changed | 1);
        SmsPackageScreen.drawIconButtonRow(this.style, this.text, this.modifier, this.onClick, this.content, composer, iB, this.defaults);
        return Unit.INSTANCE;
    }
}
