/*
 * Holds a text, a long color and a TextStyle. When invoked with a composer and a changed-flags
 * integer, it passes them to c2_2.c with fixed numeric arguments, or calls composer.O instead.
 */
package checkout.compose;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class CaptionTextLambda implements Function2 {
    public final long color;
    public final TextStyle textStyle;
    public final String text;

    public CaptionTextLambda(String text, long color, TextStyle textStyle) {
        this.text = text;
        this.color = color;
        this.textStyle = textStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        int intValue = (Integer) changedObject;
        // composer.t gets bit 0 and whether bits 0–1 differ from 2. For a changed value of 2 that
        // is 0 and false, and a false result leads to composer.O.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            c2_2.c(this.text, null, this.color, 0L, 0L, null, 0L, 2, false, 1, 0, this.textStyle, composer, 0, 24960, 110586);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
