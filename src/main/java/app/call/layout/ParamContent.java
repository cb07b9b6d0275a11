/*
 * Captures the arguments of CallScreenKt.CallControlButton and replays them on invoke(), with the
 * first argument as the a_2. changedBits goes through updateChangedFlags with its lowest bit set.
 * extraBits is passed last without change.
 */
package app.call.layout;

import androidx.compose.runtime.a_2;

import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamContent implements Function2 {
    public final int titleRes;
    public final float elevation;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final boolean checked;
    public final int changedBits;
    public final int extraBits;

    /**
     * The order here follows CallControlButton's parameters, except that the a_2 and the processed
     * flags are inserted before extraBits in the call.
     */
    public ParamContent(int titleRes, float elevation, boolean enabled, String label, Function0 onClick, boolean checked, int changedBits, int extraBits) {
        this.titleRes = titleRes;
        this.elevation = elevation;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.checked = checked;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        a_2 composer = (a_2) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        CallScreenKt.CallControlButton(this.titleRes, this.elevation, this.enabled, this.label, this.onClick, this.checked, composer, changed, this.extraBits);
        return Unit.INSTANCE;
    }
}
