/*
 * Composable content lambda that forwards its stored callback to one of two button composables:
 * the forgot-password send button for mode 0 and the Google Pay button for every other mode.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;

import app.auth3.PaymentMethodRowKt;

import com.velrato.feature_auth.presentation.forgot.ForgotPasswordScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Holds a callback passed to one of two composables, chosen by mode
public final class ComposableWrapper implements Function2 {

    public final Function0 content;
    public final int mode;

    public ComposableWrapper(int typeSelector, int mode, Function0 function0) {
        this.mode = mode;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int width = this.mode;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (width) {
            case 0:
                // Passing 1 sets bit 0 of the changed mask, the force bit, so the button composes
                // again rather than skipping.
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ForgotPasswordScreenKt.SendButton(this.content, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;

            default:
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentMethodRowKt.GooglePayButton(this.content, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
