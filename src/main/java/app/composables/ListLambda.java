/*
 * Dispatches by kind to a contact list, the phone-number picker content or a value provider,
 * passing data, a callback and the stored flags with bit 0 set. callback is held as AnyFunction
 * and cast per branch: to Function1 for kinds 0 and 1, and to Function2 otherwise. A callback of
 * the wrong arity for its kind therefore fails only when invoke runs. The PickerState constructor
 * fixes kind 1, while the general constructor accepts any kind.
 */
package app.composables;

import java.util.List;

import app.daypicker.PickerState;
import app.numbers.ui.PhoneNumberScreen;

import functions.AnyFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composition.ProvidedEntry;
import composition.BackgroundBox;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListLambda implements Function2 {
    public final AnyFunction callback;
    public final int flags;
    public final int kind;
    /**
     * A List for kind 0, a PickerState for kind 1, and a ProvidedEntry for any other kind.
     */
    public final Object data;

    public ListLambda(PickerState data, Function1 callback, int flags) {
        kind = 1;
        this.data = data;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.kind) {
            case 0: {
                final List list = (List) this.data;
                final Function1 function3 = (Function1) this.callback;
                final Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                // OR-ing with 1 turns even flags such as 4 into 5, while 5 stays 5.
                final int q2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                HistoryScreenKt.ContactList(list, function3, composer3, q2);
                return Unit.INSTANCE;
            }
            case 1: {
                final PickerState pickerState = (PickerState) this.data;
                final Function1 function1 = (Function1) this.callback;
                final Composer composer = (Composer) p0;
                final Integer n = (Integer) p1;
                n.intValue();
                final int q = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                PhoneNumberScreen.Content(pickerState, function1, composer, q);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here, and the callback must then be a Function2.
            default: {
                final ProvidedEntry providedEntry = (ProvidedEntry) this.data;
                final Function2 function2 = (Function2) this.callback;
                final Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                BackgroundBox.provide(providedEntry, function2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }

    public ListLambda(Object data, AnyFunction callback, int flags, int kind) {
        this.kind = kind;
        this.data = data;
        this.callback = callback;
        this.flags = flags;
    }
}
