/*
 * Re-invokes IconLabel for recomposition with the captured text, style, color, enabled flag, text
 * style and modifier, passing them in the order they were captured.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

final public class MultiArgContentLambda implements Function2 {

    final public String text;

    final public int style;

    /**
     * Color as a packed long, handed to IconLabel unchanged.
     */
    final public long color;

    final public boolean enabled;

    final public TextStyle textStyle;

    final public androidx.compose.ui.Modifier modifier;

    public MultiArgContentLambda(String text, int style, long color, boolean enabled, TextStyle textStyle, androidx.compose.ui.Modifier modifier, int i) {
        this.text = text;
        this.style = style;
        this.color = color;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.modifier = modifier;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Object p1Integer = p1;
        Composer composer = (Composer) p0;
        ((Integer) p1Integer).intValue();
        // The changed argument comes from a fixed constant rather than a stored mask, so every
        // invocation passes IconLabel the same value.
        int updatedChanged = ChangedFlags.updateChangedFlags(3073);
        SubscriptionScreenKt.IconLabel(this.text, this.style, this.color, this.enabled, this.textStyle, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
