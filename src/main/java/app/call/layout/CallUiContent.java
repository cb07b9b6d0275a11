/*
 * Holds the arguments for CallScreenKt.CallControls and calls it on invoke(), with the first
 * argument as the a_2. The flags are the stored changedBits with its lowest bit set, run through
 * updateChangedFlags.
 */
package app.call.layout;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallUiContent implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final boolean loading;
    public final Function1 onChange;
    public final d_2 modifier;
    public final int changedBits;

    /**
     * The three booleans are positional and share one type, so their order must match the
     * CallControls parameters. A mix-up still compiles.
     */
    public CallUiContent(boolean enabled, boolean selected, boolean loading, Function1 onChange, d_2 modifier, int changedBits) {
        this.enabled = enabled;
        this.selected = selected;
        this.loading = loading;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        a_2 composer = (a_2) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        CallScreenKt.CallControls(this.enabled, this.selected, this.loading, this.onChange, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
