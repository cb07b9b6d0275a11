/*
 * Captures the arguments of one ContactsScreen.Content call so the call can be replayed with any
 * Composer. Each invoke renders the same state, click handler and modifier.
 */
package app.contacts2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import blockednumbers.BlockedNumbersUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemContent implements Function2 {
    public final BlockedNumbersUiState uiState;
    public final Function1 onItemClick;
    public final Modifier modifier;
    /**
     * The flags from the captured call, reused on every replay.
     */
    public final int changed;

    public ListItemContent(BlockedNumbersUiState blockedNumbersUiState, Function1 function1, Modifier modifier, int i) {
        this.uiState = blockedNumbersUiState;
        this.onItemClick = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored, and bit 0 is always set on the stored flags before
        // updateChangedFlags adjusts them, so 6 becomes 7.
        ContactsScreen.Content(this.uiState, this.onItemClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
