/*
 * Replays a FaqScreenKt.QuestionHeader call with the captured question text, style, expansion flag
 * and modifier as a composable taking a Composer and a changed mask; invoke always returns Unit.
 */
package app.faq.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import text.TextStyle;

public final class TextLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final TextStyle style;
    public final boolean expanded;
    public final String question;

    public TextLambda(String str, TextStyle textStyle, boolean expanded, Modifier modifier, int changed) {
        this.question = str;
        this.style = textStyle;
        this.expanded = expanded;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The saved mask is kept except that its lowest bit is forced on, so a mask of 6 becomes 7
        // before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FaqScreenKt.QuestionHeader(this.question, this.style, this.expanded, this.modifier, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
