/*
 * Mutable text style state. The weight and the five nested style values set in the constructor
 * start at -1, and the italic, bold and changed flags start false.
 */
package app.model2;

import org.jetbrains.annotations.NotNull;

public final class TextStyleState {
    @NotNull
    public final StyleSpec.Values style;
    public int weight = -1;
    public boolean isItalic;
    public boolean isBold;
    public boolean isChanged;

    public TextStyleState() {
        StyleSpec.Values values = new StyleSpec.Values();
        values.color = -1;
        values.size = -1;
        values.lineHeight = -1;
        values.letterSpacing = -1;
        values.decoration = -1;
        this.style = values;
    }
}
