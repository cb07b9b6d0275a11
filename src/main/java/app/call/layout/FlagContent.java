/*
 * Renders CallScreenKt.CallName with the stored title, enabled flag and modifier on invoke(). It
 * takes the first argument as the a_2 and computes the flags from a fixed constant through
 * updateChangedFlags. The second argument only needs to be an Integer.
 */
package app.call.layout;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContent implements Function2 {
    public final String title;
    public final boolean enabled;
    public final d_2 modifier;

    public FlagContent(String title, boolean enabled, d_2 modifier, int i) {
        this.title = title;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        a_2 composer = (a_2) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        CallScreenKt.CallName(this.title, this.enabled, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
