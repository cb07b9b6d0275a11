/*
 * Wraps one ChoiceOption call as a Compose content lambda, capturing the icon, title and subtitle
 * resources, the selection and the click callback so the option can be drawn again with the same
 * arguments.
 */
package app.ui.drawing;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final Function0 onClick;
    public final boolean selected;
    public final int iconRes;
    public final int titleRes;
    public final int subtitleRes;
    public ButtonContent(int iconRes, int titleRes, int subtitleRes, boolean selected, Function0 onClick, int changed) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.selected = selected;
        this.onClick = onClick;
    }

    /**
     * Each call forwards the captured values with the composer passed in, under the fixed
     * updateChangedFlags(1), and returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        FirstChoiceScreenKt.ChoiceOption(this.iconRes, this.titleRes, this.subtitleRes, this.selected, this.onClick, (Composer) composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
