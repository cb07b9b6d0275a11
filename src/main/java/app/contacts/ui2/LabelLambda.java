/*
 * Holds a string and a modifier so that Compose can re-call ContactActionRowKt.FlagIcon with them
 * and a fresh Composer. The stored changed mask is OR-ed with 1 before updateChangedFlags, so for
 * example 4 becomes 5.
 */
package app.contacts.ui2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class LabelLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changed;

    public LabelLambda(String text, Modifier modifier, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Only the Composer is used; the Integer is unboxed and then ignored.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        ContactActionRowKt.FlagIcon(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
