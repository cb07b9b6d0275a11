/*
 * Restart body that calls ProfileSelectionKt.ShowMoreButton again with the captured modifier,
 * click handler and flags.
 */
package app.offer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The parameter order here (flags, modifier, onClick) differs from the field order, and
     * callers must pass the arguments in this order.
     */
    public ButtonLambda(int changedFlags, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ShowMoreButton takes the flags first and the composer before the modifier and onClick.
        // The flags get their lowest bit set before they are passed on.
        ProfileSelectionKt.ShowMoreButton(ChangedFlags.updateChangedFlags(changedFlags | 1), composer, modifier, onClick);
        return Unit.INSTANCE;
    }
}
