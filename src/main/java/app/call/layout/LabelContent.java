/*
 * Renders CallScreenKt.CallAvatar with the stored text and modifier when invoked, using the first
 * argument as the a_2. The flags come from updateChangedFlags on a fixed constant. The second
 * argument is cast to Integer and its value is not read.
 */
package app.call.layout;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String text;
    public final d_2 modifier;

    public LabelContent(String text, d_2 modifier, int i) {
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        a_2 composer = (a_2) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        CallScreenKt.CallAvatar(this.text, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
