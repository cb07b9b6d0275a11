/*
 * Wraps SmsPackageScreen.drawDetailsSection as a function of a Composer and an Integer, so the
 * section can be drawn again from the UiState, both callbacks and the modifier captured at
 * construction.
 */
package app.sms.ui;

import app.network.UiState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final Function0 onClick;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final int changed;
    public final UiState state;

    public ActionLambda(UiState uiState, Function0 function0, Function1 function1, Modifier modifier, int i) {
        this.state = uiState;
        this.onClick = function0;
        this.onCheckedChange = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is OR-ed into the captured flags before ChangedFlags.updateChangedFlags, so
        // captured 4 becomes 5. The Integer argument is only cast, which throws if it is not an
        // Integer, and its value is not used.
        int iB = ChangedFlags.updateChangedFlags(this.changed | 1);
        SmsPackageScreen.drawDetailsSection(this.state, this.onClick, this.onCheckedChange, this.modifier, composer, iB);
        return Unit.INSTANCE;
    }
}
