/*
 * Wraps a call to DordeNoSelectItem as a two-argument function of a Composer and an int. The
 * state, callback and modifier are fixed at construction, and each later invocation passes them to
 * the item with the Composer it receives.
 */
package app.dordeno.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls DordeNoSelectItem with the captured state, callback and modifier.
 */
public final class ButtonContentWrapper implements Function2 {

    /**
     * UI state passed as the first argument to DordeNoSelectItem.
     */
    public final DordeNoSelectUiState tuple;
    /**
     * Callback passed as the second argument to DordeNoSelectItem.
     */
    public final Function1 valueFactory;
    public final Modifier modifier;

    public ButtonContentWrapper(DordeNoSelectUiState dordeNoSelectUiState, Function1 function1, Modifier modifier, int i2) {
        this.tuple = dordeNoSelectUiState;
        this.valueFactory = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags given to DordeNoSelectItem come from the constant expression alone, not from
        // the caller's int, so every invocation passes the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(384 | 1);
        DordeNoSelectItemKt.DordeNoSelectItem(this.tuple, this.valueFactory, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
