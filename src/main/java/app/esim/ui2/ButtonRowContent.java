/*
 * Stores the arguments of a PopupDialog call, namely click callback, packed long color, two
 * booleans, a float and composable content, and re-issues that call on each invoke. The incoming
 * change value is cast to Integer and otherwise ignored.
 */
package app.esim.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonRowContent implements Function2 {
    public final Function0 onClick;
    public final long color;
    public final boolean enabled;
    public final boolean visible;
    public final float elevation;
    public final ComposableLambdaImpl content;
    public final int flags;

    public ButtonRowContent(Function0 onClick, long color, boolean enabled, boolean visible, float elevation, ComposableLambdaImpl content, int flags) {
        this.onClick = onClick;
        this.color = color;
        this.enabled = enabled;
        this.visible = visible;
        this.elevation = elevation;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object change) {
        Composer composer2 = (Composer) composer;
        ((Integer) change).getClass();
        // The mask is derived only from the stored flags with bit 1 set. A null or non-Integer
        // change argument fails the cast above before PopupDialog runs.
        PopupDialogKt.PopupDialog(this.onClick, this.color, this.enabled, this.visible, this.elevation, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
