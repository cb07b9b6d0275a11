/*
 * Restart lambda that re-runs AutoRenewContent with the captured state and content function, using
 * the stored arity as the base of its changed flags.
 */
package app.compose.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import renewal.UiStateModel;

public final class ScreenContentLambda implements Function2 {
    public final UiStateModel state;
    public final Function1 content;
    public final int arity;
    public ScreenContentLambda(UiStateModel state, Function1 content, int arity) {
        this.state = state;
        this.content = content;
        this.arity = arity;
    }
    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer)changed).intValue();
        // arity | 1 always sets the low bit, so arity 6 becomes 7 before updateChangedFlags, and
        // arity 7 stays 7.
        AutoRenewScreensKt.AutoRenewContent(this.state, this.content, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(this.arity | 1));
        return Unit.INSTANCE;
    }
}
