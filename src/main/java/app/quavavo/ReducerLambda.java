/*
 * A two-argument function whose behaviour id chooses: it draws ValueLabelKt.Icon, returns
 * InAppMessageReducerKt.a applied to a state and the second argument, or maps a UnitType to a
 * small code.
 */
package app.quavavo;

import io.customer.messaginginapp.state.InAppMessageReducerKt;
import io.customer.messaginginapp.state.InAppMessagingState;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;
import app.units2.UnitType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReducerLambda implements Function2 {
    public final int id;

    // Always selects the composable entry; the argument is ignored.
    public ReducerLambda(int i) {
        this.id = 0;
    }

    /**
     * The byte only tells this overload apart from the one-int constructor; here the int becomes
     * id.
     */
    public ReducerLambda(int i, byte b) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                ((Integer) obj2).intValue();
                ValueLabelKt.Icon(ChangedFlags.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
            case 1:
                return InAppMessageReducerKt.a((InAppMessagingState) obj, obj2);
            default:
                long packed = ((UnitType) obj2).packed;
                // Checks run in order. A match on 8589934592L gives Integer 0, otherwise a match
                // on 4294967296L gives Integer 1, otherwise the result is Boolean.FALSE, so
                // callers get either type back.
                return UnitType.hasType(packed, 8589934592L) ? (Integer) 0 : UnitType.hasType(packed, 4294967296L) ? (Integer) 1 : Boolean.FALSE;
        }
    }
}
