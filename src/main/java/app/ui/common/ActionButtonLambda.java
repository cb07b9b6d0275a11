/*
 * Composable callback that, when given a Composer, renders DialogComponentsKt.ActionButton. It
 * uses the text, color, text-style supplier and modifier captured at construction.
 */
package app.ui.common;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.core.ui.widgets.DialogComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final String $text;
    public final long $color;
    public final Function0 $textStyle;
    public final Modifier $modifier;
    /**
     * Holds the change flags given to the constructor. invoke forces their lowest bit on before
     * passing them on.
     */
    public final int $style;

    public ActionButtonLambda(String text, long color, Function0 textStyle, Modifier modifier, int changed) {
        this.$text = text;
        this.$color = color;
        this.$textStyle = textStyle;
        this.$modifier = modifier;
        this.$style = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be a non-null Integer or the unboxing above fails. The flags
        // sent on come from $style instead, so a stored 6 becomes 7 before updateChangedFlags sees
        // it.
        int changed = ChangedFlags.updateChangedFlags(this.$style | 1);
        DialogComponentsKt.ActionButton(this.$text, this.$color, this.$textStyle, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
