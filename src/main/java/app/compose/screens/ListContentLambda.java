/*
 * Compose content function that renders CountriesScreenKt.CountryList for the captured items,
 * item-click callback and modifier, using the Composer from its first argument.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final Function1 onItemClick;
    public final Modifier modifier;

    /**
     * The int argument is not stored, and invoke always passes updateChangedFlags(1), so the
     * recomposition flags never depend on it.
     */
    public ListContentLambda(List items, Function1 onItemClick, Modifier modifier, int i) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CountriesScreenKt.CountryList(items, onItemClick, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
