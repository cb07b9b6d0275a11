/*
 * A Function2 that renders CallScreenKt.CenteredText with the stored text and style. It passes its
 * first argument on as the a_2 and only casts the second to Integer without using its value.
 */
package app.call.layout;

import androidx.compose.runtime.a_2;

import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import style.TextStyle;

public final class AmountContent implements Function2 {
    public final String text;
    public final TextStyle style;
    public final int changedBits;

    public AmountContent(String text, TextStyle style, int changedBits) {
        this.text = text;
        this.style = style;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        a_2 composer = (a_2) o;
        ((Integer) o1).intValue();
        // The stored changedBits gets its lowest bit forced on before updateChangedFlags. The rest
        // of the caller's bits pass through as given.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        CallScreenKt.CenteredText(this.text, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}
