/*
 * Content lambda with two kinds over two untyped slots. Kind 0 draws SpUnavailableScreen from an
 * UnavailablePhoneState and a modifier; any other kind draws the country list from a List and a
 * Function1.
 */
package contacts.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.contacts.UnavailablePhoneState;

import app.countrypicker.ui.CountryPickerContent;

import androidx.compose.runtime.Composer;

import com.velrato.feature_second_phone_unavailable_phone.presentation.ui.SpUnavailableScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UnavailablePhoneContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * kind is the second int, and it decides which types first and second must hold for invoke's
     * casts.
     */
    public UnavailablePhoneContent(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Object firstValue = this.first;
        Object secondValue = this.second;
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) changed).intValue();
                // The flags here are fixed values, updateChangedFlags(49) in this branch and
                // updateChangedFlags(1) in the other, and do not come from the changed argument.
                SpUnavailableScreenKt.SpUnavailableScreen((UnavailablePhoneState) firstValue, (androidx.compose.ui.Modifier) secondValue, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Integer) changed).intValue();
                CountryPickerContent.countryList((List) firstValue, (Function1) secondValue, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
