package app.sms.ui;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes drawSectionTitle with the captured text, color and modifier. The constructor's int is
 * not stored, so the flags are always ChangedFlags.updateChangedFlags(1).
 */
public final class TextLabelLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final String text;

    public TextLabelLambda(String str, long j, Modifier modifier, int i) {
        this.text = str;
        this.color = j;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iB = ChangedFlags.updateChangedFlags(1);
        SmsPackageScreen.drawSectionTitle(this.text, this.color, this.modifier, composer, iB);
        return Unit.INSTANCE;
    }
}
