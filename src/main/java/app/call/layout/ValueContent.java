/*
 * Renders one of two composables from a stored value and modifier. caseIndex 0 casts value to Long
 * and shows CallScreenKt.CallChronometer. Any other index casts it to String and shows
 * AutoRenewScreensKt.RenewalHeader. Each branch uses its own fixed constant for updateChangedFlags
 * and passes the first argument on as the a_2.
 */
package app.call.layout;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import app.compose.wrappers.AutoRenewScreensKt;

import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueContent implements Function2 {
    public final int caseIndex;
    public final d_2 modifier;
    /**
     * Must be a Long for case 0 and a String for every other index, or the cast in invoke() throws
     * ClassCastException.
     */
    public final Object value;

    /**
     * The order here is value first and caseIndex last, the reverse of the field order.
     */
    public ValueContent(Object value, d_2 modifier, int i, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.caseIndex) {
            case 0:
                {
                    Long value = (Long) this.value;
                    a_2 composer = (a_2) o;
                    ((Integer) o1).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                    CallScreenKt.CallChronometer(value, this.modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String value = (String) this.value;
                    a_2 composer = (a_2) o;
                    ((Integer) o1).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    AutoRenewScreensKt.RenewalHeader(value, this.modifier, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
