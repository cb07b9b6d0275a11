/*
 * Composable body that renders PhoneDialScreen.CallbackContent from two flags, a text value, a
 * text callback, two action callbacks and a modifier, all captured when the object is built.
 */
package app.ui.compose7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackComposable implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String text;
    public final Function1 onText;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Modifier modifier;

    /**
     * changedFlags is accepted here, but invoke always sends ChangedFlags.updateChangedFlags(1572865).
     */
    public CallbackComposable(boolean firstFlag, boolean secondFlag, String text, Function1 onText, Function0 onFirstAction, Function0 onSecondAction, Modifier modifier, int changedFlags) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.text = text;
        this.onText = onText;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments go through in constructor order, followed by the composer, so every invoke
        // with the same captured values sends identical flags.
        PhoneDialScreen.CallbackContent(this.firstFlag, this.secondFlag, this.text, this.onText, this.onFirstAction, this.onSecondAction, this.modifier, composer, ChangedFlags.updateChangedFlags(1572865));
        return Unit.INSTANCE;
    }
}
