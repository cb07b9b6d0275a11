/*
 * Content lambda with two kinds, each set by its own constructor. Kind 0 draws ContactsScreen from
 * a ContactsState, callback and modifier; kind 1 calls ContentHeaderLambda.observe with the u_2
 * value, a FixedLifecycleOwner and the callback. Both set bit 0 of the stored flags before
 * updateChangedFlags.
 */
package contacts.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.contacts.ContactsState;
import lifecycle.effects.FixedLifecycleOwner;
import lifecycle.effects.ContentHeaderLambda;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactsBinder implements Function2 {
    public final int kind;
    /**
     * first and second are untyped: kind 0 stores the state and modifier in them, kind 1 the u_2
     * value and the FixedLifecycleOwner. invoke casts them back by kind.
     */
    public final Object first;
    public final Function1 onEvent;
    public final Object second;
    public final int flags;
    public ContactsBinder(ContactsState contactsState, Function1 function1, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 0;
        this.first = contactsState;
        this.onEvent = function1;
        this.second = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Function1 function1 = this.onEvent;
        Object firstValue = this.first;
        Object secondValue = this.second;
        // Any kind other than 0 takes the observe branch.
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) changed).intValue();
                ContactsScreenKt.ContactsScreen((ContactsState) firstValue, function1, (androidx.compose.ui.Modifier) secondValue, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Integer) changed).intValue();
                ContentHeaderLambda.observe((u_2) firstValue, (FixedLifecycleOwner) secondValue, function1, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    public ContactsBinder(u_2 owner, FixedLifecycleOwner fixedLifecycleOwner, Function1 function1, int i) {
        this.kind = 1;
        this.first = owner;
        this.second = fixedLifecycleOwner;
        this.onEvent = function1;
        this.flags = i;
    }
}
