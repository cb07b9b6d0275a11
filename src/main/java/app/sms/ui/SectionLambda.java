/*
 * Captures the UiState, the switch callback, the primary and secondary click callbacks, the
 * modifier and the caller's flags. This lets SmsPackageScreen.drawSmsPackageCard be invoked again
 * with the same inputs as a Composer-and-Integer function.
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

public final class SectionLambda implements Function2 {
    public final UiState state;
    public final Function1 onCheckedChange;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Modifier modifier;
    public final int changed;

    public SectionLambda(UiState uiState, Function1 function1, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.state = uiState;
        this.onCheckedChange = function1;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is OR-ed into the captured flags, so captured 4 becomes 5 before
        // ChangedFlags.updateChangedFlags. The Integer argument is only cast and its value is not
        // used.
        int iB = ChangedFlags.updateChangedFlags(this.changed | 1);
        SmsPackageScreen.drawSmsPackageCard(this.state, this.onCheckedChange, this.onPrimaryClick, this.onSecondaryClick, this.modifier, composer, iB);
        return Unit.INSTANCE;
    }
}
