/*
 * Captures the enabled state, click callback and modifier so Compose can draw PrimaryActionButton
 * again with them; each call returns Unit.
 */
package app.ui.drawing;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public ToggleContent(int changed, androidx.compose.ui.Modifier modifier, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    /**
     * Arguments reach PrimaryActionButton in the order enabled, onClick, modifier, which is the
     * reverse of the constructor's modifier, onClick, enabled order.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        // The flags are the constant 385 and are not derived from changed.
        FirstChoiceScreenKt.PrimaryActionButton(this.enabled, this.onClick, this.modifier, (Composer) composer, ChangedFlags.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
