/*
 * Replays ActionIconButton.ActionIconButtonContent with the captured checked, enabled, click and
 * modifier values against the supplied Composer.
 */
package app.indicator;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes the action icon button with the captured arguments
public final class ButtonContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The changed argument is accepted but never stored.
     */
    public ButtonContent(boolean checked, boolean enabled, Function0 onClick, Modifier modifier, int changed) {
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The constant 433 is used on every call, whatever mask the constructor was given.
        int changedFlags = Le.g_2.b(433);
        ActionIconButton.ActionIconButtonContent(this.checked, this.enabled, this.onClick, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
