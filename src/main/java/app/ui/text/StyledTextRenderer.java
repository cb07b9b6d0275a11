/*
 * Composable lambda holding four strings that, when invoked with a Composer, renders them through
 * StyledTextContent.render and returns Unit.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextRenderer implements Function2 {
    public final String text;
    public final String fontFamily;
    public final String color;
    public final String fontSize;

    public StyledTextRenderer(String text, String fontFamily, String color, String fontSize, int i) {
        this.text = text;
        this.fontFamily = fontFamily;
        this.color = color;
        this.fontSize = fontSize;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer p = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags come from updateChangedFlags(1), not from the incoming argument.
        StyledTextContent.render(this.text, this.fontFamily, this.color, this.fontSize, p, ChangedFlags.updateChangedFlags(1));
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
