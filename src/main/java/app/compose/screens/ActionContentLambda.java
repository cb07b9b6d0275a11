/*
 * Compose content function that renders CountriesScreenKt.ClearSearchButton with the captured
 * modifier and action, using the Composer from its first argument.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda implements Function2 {
    public final Function0 action;
    public final Modifier modifier;
    public final int flags;

    public ActionContentLambda(int flags, Modifier modifier, Function0 action) {
        this.action = action;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The low bit is forced on before updateChangedFlags, so stored flags 0 become 1 and 6
        // become 7. The second argument is ignored.
        CountriesScreenKt.ClearSearchButton(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, modifier, action);
        return Unit.INSTANCE;
    }
}
