/*
 * Keeps a text, two boolean flags, a click callback, a modifier and a changed mask, and calls
 * ActionButtonsKt.ActionButton with all of them each time invoke gets a Composer.
 */
package app.ui.checkbox;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public ToggleContent(String text, boolean firstFlag, boolean secondFlag, Function0 onClick, Modifier modifier, int changed) {
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Unlike LegalLinks, ActionButton gets no default mask here; only the changed mask, with
        // bit 1 ORed in and run through updateChangedFlags, comes with the arguments.
        int flags = ChangedFlags.updateChangedFlags(this.changed | 1);
        ActionButtonsKt.ActionButton(this.text, this.firstFlag, this.secondFlag, this.onClick, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
