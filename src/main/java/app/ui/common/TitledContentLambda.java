/*
 * Composable callback that renders DialogComponentsKt.TitledText from the captured text, style,
 * color and modifier.
 */
package app.ui.common;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.core.ui.widgets.DialogComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class TitledContentLambda implements Function2 {
    public final CharSequence $text;
    public final TextStyle $textStyle;
    public final long $color;
    public final Modifier $modifier;
    /**
     * Stores the change flags given to the constructor. invoke forces their lowest bit on before
     * use.
     */
    public final int $style;

    public TitledContentLambda(CharSequence text, TextStyle textStyle, long color, Modifier modifier, int changed) {
        this.$text = text;
        this.$textStyle = textStyle;
        this.$color = color;
        this.$modifier = modifier;
        this.$style = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's int must be a non-null Integer for the unboxing above, but it does not feed
        // the flags. A stored 4 becomes 5 here.
        int changed = ChangedFlags.updateChangedFlags(this.$style | 1);
        DialogComponentsKt.TitledText(this.$text, this.$textStyle, this.$color, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
