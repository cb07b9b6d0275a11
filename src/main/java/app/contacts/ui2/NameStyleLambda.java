/*
 * Stores the inputs of WidgetsKt.clampedText and re-issues that call with the Composer that
 * Compose passes in. The inputs are a string, a style object, a long color value, a modifier and a
 * line limit.
 */
package app.contacts.ui2;

import androidx.compose.ui.Modifier;

import l1.j0_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class NameStyleLambda implements Function2 {
    public final String text;
    public final j0_2 style;
    public final long color;
    public final Modifier modifier;
    /**
     * Forwarded to clampedText without any check, so zero or negative values reach it as given.
     */
    public final int maxLines;
    public final int changed;

    public NameStyleLambda(String text, j0_2 style, long color, Modifier modifier, int maxLines, int changed) {
        this.text = text;
        this.style = style;
        this.color = color;
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        WidgetsKt.clampedText(this.text, this.style, this.color, this.modifier, this.maxLines, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
