/*
 * Replays ContactActionRowKt.ContactActionRow whenever Compose invokes it with a Composer, using
 * two strings, a modifier, a nullable Integer, a third string and an action callback captured at
 * construction. Only the defaults mask is stored for flags; the changed flags are rebuilt from the
 * fixed value 1 on each invocation.
 */
package app.contacts.ui2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ContactHeaderLambda implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final Modifier modifier;
    /**
     * Boxed so it may be null; it is forwarded as is, without unboxing.
     */
    public final Integer number;
    public final String extraText;
    public final Function0 action;
    public final int defaults;

    public ContactHeaderLambda(String primaryText, String secondaryText, Modifier modifier, Integer number, String extraText, Function0 action, int i, int defaults) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
        this.number = number;
        this.extraText = extraText;
        this.action = action;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        ContactActionRowKt.ContactActionRow(this.primaryText, this.secondaryText, this.modifier, this.number, this.extraText, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
        return Unit.INSTANCE;
    }
}
