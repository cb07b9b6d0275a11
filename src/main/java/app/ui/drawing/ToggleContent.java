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
    public ToggleContent(int i, androidx.compose.ui.Modifier modifier, Function0 function0, boolean z) {
        this.modifier = modifier;
        this.onClick = function0;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        // The flags are the constant 385 and are not derived from changed.
        FirstChoiceScreenKt.PrimaryActionButton(this.enabled, this.onClick, this.modifier, (Composer) composer, ChangedFlags.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
