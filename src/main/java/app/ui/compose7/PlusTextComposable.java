/*
 * Composable body that draws the text "+" across the full width, in the captured style recoloured
 * with the captured colour.
 */
package app.ui.compose7;

import app.ui.compose3.SizeModifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import widgets.TextComposables;

public final class PlusTextComposable implements Function2 {
    public final TextStyle textStyle;
    public final long color;

    public PlusTextComposable(TextStyle textStyle, long color) {
        this.textStyle = textStyle;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // If the composer reports no need to run, skipToGroupEnd keeps what was emitted before.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The mask 16777214 clears only bit 0, so the colour argument replaces the style's
            // colour and every other field keeps the style's value.
            TextStyle coloredStyle = TextStyle.copy(this.textStyle, this.color, 0L, null, null, null, 0L, null, 0, 0, 0L, null, null, 0, 16777214);
            TextComposables.Text("+", SizeModifiers.fillWidth(Modifier.Companion, 1.0f), coloredStyle, 0, false, 0, 0, null, null, composer, 54, 1016);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
