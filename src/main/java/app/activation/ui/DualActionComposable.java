/*
 * Stores the arguments of an ActivationScreen.ConfirmSection call, with primary and secondary
 * click handlers, and replays that call with the Composer given to invoke.
 */
package app.activation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DualActionComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Modifier modifier;

    /**
     * The changed argument is accepted but not kept in any field; invoke builds its flags from a
     * constant.
     */
    public DualActionComposable(String title, String subtitle, Function0 onPrimaryClick, Function0 onSecondaryClick, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is used; the Integer argument is null-checked by getClass and then
        // dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask passed to updateChangedFlags is a fixed constant, so the flags never depend on
        // the constructor's changed value or on the Integer argument.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(24577);
        ActivationScreen.ConfirmSection(this.title, this.subtitle, this.onPrimaryClick, this.onSecondaryClick, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
