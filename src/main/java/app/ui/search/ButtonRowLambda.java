package app.ui.search;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Repeats ActionIconKt.ActionIcon with the captured arguments. The constructor takes them in a
 * different order from the fields.
 */
public final class ButtonRowLambda implements Function2 {
    public final Function0 intVal;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean boolVal;
    public final int intValV;
    public final int defaults;

    public ButtonRowLambda(int intValV, int defaults, androidx.compose.ui.Modifier modifier, Function0 intVal, boolean boolVal) {
        this.intVal = intVal;
        this.modifier = modifier;
        this.boolVal = boolVal;
        this.intValV = intValV;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only intValV gets bit 0 set, so 2 becomes 3. defaults passes through unchanged.
        ActionIconKt.ActionIcon(this.intVal, this.modifier, this.boolVal, composer, ChangedFlags.updateChangedFlags(this.intValV | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
