/*
 * Holds the arguments of an HtmlContent.show call so it can be replayed later as a composable
 * function of a Composer and a changed mask; each invoke renders the stored text, style, colours,
 * callback and modifier again.
 */
package app.faq.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import text.TextStyle;

public final class ContentLambda implements Function2 {
    public final long textColor;
    public final int changed;
    public final Function1 callback;
    public final long linkColor;
    public final String text;
    public final TextStyle style;
    public final Modifier modifier;

    public ContentLambda(String str, TextStyle textStyle, long textColor, long linkColor, Function1 function1, Modifier modifier, int changed) {
        this.text = str;
        this.style = textStyle;
        this.textColor = textColor;
        this.linkColor = linkColor;
        this.callback = function1;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The saved changed mask gets its lowest bit set before updateChangedFlags, so the
        // replayed call carries that flag on top of the caller's original bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HtmlContent.show(this.text, this.style, this.textColor, this.linkColor, this.callback, this.modifier, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
