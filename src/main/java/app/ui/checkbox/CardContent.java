/*
 * Repeats CheckboxScreenKt.CheckboxRow for one UseCoinsPaymentUiState, click callback and modifier
 * each time invoke gets a Composer, carrying the changed mask it was built with.
 */
package app.ui.checkbox;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardContent implements Function2 {
    public final UseCoinsPaymentUiState state;
    public final Function0<Unit> onClick;
    public final Modifier modifier;
    public final int changed;

    public CardContent(UseCoinsPaymentUiState state, Function0<Unit> onClick, Modifier modifier, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The stored mask gets bit 1 ORed in before conversion, and CheckboxRow receives 0 as its
        // last argument.
        int flags = ChangedFlags.updateChangedFlags(this.changed | 1);
        CheckboxScreenKt.CheckboxRow(this.state, this.onClick, this.modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
