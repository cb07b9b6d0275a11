/*
 * Composable body that draws PhoneDialScreen.SizedToggleButton with a checked state, a click
 * callback and a modifier captured at construction.
 */
package app.ui.compose7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedToggleComposable implements Function2 {
    public final boolean checked;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Reused on every invoke; the incoming changed argument never replaces it.
     */
    public final int changedFlags;

    public SizedToggleComposable(int changedFlags, Modifier modifier, Function0 onClick, boolean checked) {
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing with 1 sets bit 0 before encoding: for example, 0 becomes 1 and 2 becomes 3. The
        // argument order differs from the constructor's.
        PhoneDialScreen.SizedToggleButton(ChangedFlags.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.onClick, this.checked);
        return Unit.INSTANCE;
    }
}
