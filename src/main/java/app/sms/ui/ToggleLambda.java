package app.sms.ui;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes drawSettingsSwitch with the captured checked state, toggle callback and modifier. The
 * constructor's int is not stored, so the flags are always ChangedFlags.updateChangedFlags(1).
 */
public final class ToggleLambda implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;

    public ToggleLambda(boolean z, Function1 function1, Modifier modifier, int i) {
        this.checked = z;
        this.onCheckedChange = function1;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iB = ChangedFlags.updateChangedFlags(1);
        SmsPackageScreen.drawSettingsSwitch(this.checked, this.onCheckedChange, this.modifier, composer, iB);
        return Unit.INSTANCE;
    }
}
