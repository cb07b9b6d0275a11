/*
 * Holds two composable slot lambdas, a modifier and a content function for WidgetsKt.titleBar, and
 * replays that call with each Composer it is invoked with. The changed mask gets bit 0 set before
 * updateChangedFlags. The defaults mask is passed through unchanged as the last argument.
 */
package app.contacts.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SlotLambda implements Function2 {
    public final ComposableLambdaImpl firstSlot;
    public final Modifier modifier;
    public final Function2 content;
    public final ComposableLambdaImpl secondSlot;
    public final int changed;
    public final int defaults;

    public SlotLambda(ComposableLambdaImpl firstSlot, Modifier modifier, Function2 content, ComposableLambdaImpl secondSlot, int changed, int defaults) {
        this.firstSlot = firstSlot;
        this.modifier = modifier;
        // Typed as a plain Function2 rather than ComposableLambdaImpl, so any two-argument
        // function can be passed here.
        this.content = content;
        this.secondSlot = secondSlot;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        WidgetsKt.titleBar(this.firstSlot, this.modifier, this.content, this.secondSlot, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
