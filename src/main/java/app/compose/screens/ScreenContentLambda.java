/*
 * Compose content function that renders CountriesScreenKt.SearchContent with the captured UI
 * state, selection and back callbacks and modifier, using the Composer from its first argument.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.mobiledata.countries.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final UiState state;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Modifier modifier;
    public final int flags;

    public ScreenContentLambda(UiState state, Function1 onSelect, Function0 onBack, Modifier modifier, int flags) {
        this.state = state;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Sets the low bit of the stored flags before updateChangedFlags, so a stored 0 is passed
        // on as 1. This local variable shadows the field.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CountriesScreenKt.SearchContent(state, onSelect, onBack, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
