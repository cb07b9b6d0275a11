/*
 * Wraps two saved ints and a click callback as a two-argument composable function, so a recompose
 * scope can call AuthScreenKt.ActionText again with only a Composer.
 */
package app.esim.dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final int firstArg;
    public final int secondArg;
    public final Function0 onClick;

    public ButtonLambda(int firstArg, int secondArg, Function0 onClick, int mask) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The boxed Integer is unboxed only for its null check; the flags passed on come from the
        // constant 1 alone, not from the caller.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        int i2 = this.firstArg;
        int i3 = this.secondArg;
        AuthScreenKt.ActionText(i2, i3, changed, composer, this.onClick);
        return Unit.INSTANCE;
    }
}
