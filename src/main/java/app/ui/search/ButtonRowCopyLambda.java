package app.ui.search;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Same shape as ButtonRowLambda: calls ActionIconKt.ActionIcon again with the captured arguments and
 * the composer it is given.
 */
public final class ButtonRowCopyLambda implements Function2 {
    public final Function0 intCopy;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean boolCopy;
    public final int intValCopy;
    public final int intCopy1;

    public ButtonRowCopyLambda(int intValCopy, int intCopy1, androidx.compose.ui.Modifier modifier, Function0 intCopy, boolean boolCopy) {
        this.intCopy = intCopy;
        this.modifier = modifier;
        this.boolCopy = boolCopy;
        this.intValCopy = intValCopy;
        this.intCopy1 = intCopy1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set in intValCopy before the call. intCopy1 goes through as captured.
        ActionIconKt.ActionIcon(this.intCopy, this.modifier, this.boolCopy, composer, ChangedFlags.updateChangedFlags(this.intValCopy | 1), this.intCopy1);
        return Unit.INSTANCE;
    }
}
