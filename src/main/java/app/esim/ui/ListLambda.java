/*
 * Captures a list, its styles and a click handler. When invoked by the composer, it redraws the
 * call-log item list with them.
 */
package app.esim.ui;

import java.util.List;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final List items;
    public final Styles state;
    public final Function1 onClick;

    public ListLambda(List items, Styles state, Function1 onClick, int l0) {
        this.items = items;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int v = ((Integer) p2).intValue();
        // The flags passed on come from updateChangedFlags(1), not from p2.
        int v2 = RecomposeScopeImplKt.updateChangedFlags(1);
        EsimCallLogScreen.ItemList(items, state, onClick, composer, v2);
        return Unit.INSTANCE;
    }
}
