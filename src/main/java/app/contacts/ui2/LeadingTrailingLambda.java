/*
 * Keeps the arguments of ContactsTabsPagerKt.ContactsTabsPager and replays the call whenever
 * Compose invokes it with a Composer. The arguments are a selected index, a selection callback,
 * two composable slot lambdas and a modifier. The slot lambdas are passed as the same objects each
 * time, so the pager gets the content captured at construction.
 */
package app.contacts.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.velrato.feature_second_phone_contacts.presentation.common.ui.ContactsTabsPagerKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class LeadingTrailingLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final int index;
    public final Function1 onSelect;
    public final ComposableLambdaImpl leading;
    public final ComposableLambdaImpl trailing;
    public final Modifier modifier;

    public LeadingTrailingLambda(int index, Function1 onSelect, ComposableLambdaImpl leading, ComposableLambdaImpl trailing, Modifier modifier, int changed, int defaults) {
        this.index = index;
        this.onSelect = onSelect;
        this.leading = leading;
        this.trailing = trailing;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Flags are computed before the call from the stored mask with bit 0 set, so a changed
        // value of 6 yields updateChangedFlags(7). The defaults mask goes through untouched as the
        // final argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContactsTabsPagerKt.ContactsTabsPager(this.index, this.onSelect, this.leading, this.trailing, this.modifier, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
