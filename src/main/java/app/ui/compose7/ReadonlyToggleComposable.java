/*
 * Composable body that draws PhoneDialScreen.ReadonlyToggleButton with a checked state, a click
 * callback and a modifier captured at construction.
 */
package app.ui.compose7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReadonlyToggleComposable implements Function2 {
    public final boolean checked;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The changedFlags argument is not stored; invoke always encodes 385 instead.
     */
    public ReadonlyToggleComposable(int changedFlags, Modifier modifier, Function0 onClick, boolean checked) {
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PhoneDialScreen.ReadonlyToggleButton(ChangedFlags.updateChangedFlags(385), composer, this.modifier, this.onClick, this.checked);
        return Unit.INSTANCE;
    }
}
