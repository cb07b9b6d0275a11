/*
 * Composable body that draws PhoneDialScreen.ListItem for one CallUiState with an action callback
 * and a modifier, using two flag values captured at construction.
 */
package app.ui.compose7;

import app.phonedial.CallUiState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemComposable implements Function2 {
    public final CallUiState callUiState;
    public final Function1 onAction;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Passed through to ListItem untouched, unlike changedFlags, which is encoded first.
     */
    public final int defaultFlags;

    public ListItemComposable(CallUiState callUiState, Function1 onAction, Modifier modifier, int changedFlags, int defaultFlags) {
        this.callUiState = callUiState;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before encoding; for example, changedFlags 8 becomes 9. The incoming
        // changed argument is not used.
        int encoded = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        PhoneDialScreen.ListItem(this.callUiState, this.onAction, this.modifier, composer, encoded, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
