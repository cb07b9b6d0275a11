/*
 * Holds three captured arguments and a changed value, and when the composition runtime invokes it
 * with a Composer and an int, it casts the arguments to the types its chosen target needs and
 * calls that target. Kind 0 calls ConfirmDialogKt.ConfirmDialog. Kind 1 calls b on the captured
 * TextLinkScope. Every other kind calls CountryPickerKt.StatesRow. The int argument is unboxed but
 * plays no part; the flags passed on come from the stored changed value.
 */
package app.bonus.progress;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.secondphone.countries.CountryPickerKt;

import com.velrato.feature.second_phone.internal.ui.number.NumberFilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Calls one of several composables, selected by kind, with the captured arguments
public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Changed flags captured from the original call. Invoke sets the lowest bit with | 1 before
     * RecomposeScopeImplKt.updateChangedFlags, so a stored 0 enters the update as 1.
     */
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposableLambdaWrapper(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts below assume that first, second and third match the kind. A mismatch fails
        // here with a ClassCastException, not when the object is built.
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                Function0 firstAction = (Function0) this.second;
                Function0 secondAction = (Function0) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ConfirmDialogKt.ConfirmDialog(str, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                TextLinkScope textLinkScope = (TextLinkScope) this.first;
                Object[] objArr = (Object[]) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                textLinkScope.b(objArr, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                NumberFilterState numberFilterState = (NumberFilterState) this.first;
                Function0 action = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                CountryPickerKt.StatesRow(numberFilterState, action, modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
