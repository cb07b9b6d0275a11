/*
 * Contract for producing a non-null Typeface from a weight of the type Font.getWeight returns and
 * an int, or from a NamedFontFamily plus both.
 */
package app.font2;

import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;

public interface TypefaceLoader {

    @NotNull
    Typeface load(@NotNull androidx.compose.ui.text.font.l_2 arg1, int arg2);

    @NotNull
    Typeface loadNamed(@NotNull NamedFontFamily arg1, @NotNull androidx.compose.ui.text.font.l_2 arg2, int arg3);
}
