/*
 * Captures the seven arguments of a PromoCard call and, when invoked with a Composer, calls
 * PromoCard again with the same values, so the card can be redrawn from the stored state alone.
 */
package app.compose.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final String description;
    public final int flags;
    public final Modifier modifier;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final String subtitle;
    public final String title;

    public ComposeScreenLambda(String title, String subtitle, String description, Function0 onPrimaryClick, Function0 onSecondaryClick, Modifier modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Bit 0 is set on the stored flags before they pass through updateChangedFlags; for
        // example, flags 6 becomes 7. A null second argument throws from getClass above, before
        // PromoCard runs.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PromoCardKt.PromoCard(this.title, this.subtitle, this.description, this.onPrimaryClick, this.onSecondaryClick, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
