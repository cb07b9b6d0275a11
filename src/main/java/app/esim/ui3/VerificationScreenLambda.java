/*
 * Given a Composer as its first argument, this function draws the AddressForm screen. It supplies
 * the captured texts, the verification state, a per-field error map and the navigation callbacks.
 * onBack and onNext take one argument while onDismiss and onRetry take none. content is a further
 * two-argument function that is passed to AddressForm untouched.
 */
package app.esim.ui3;

import com.velrato.second_phone_verification.meldarex.presentation.ui.MeldarexVerificationUiKt;

import java.util.Map;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class VerificationScreenLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String errorText;
    public final unnamed.VerificationState state;
    /**
     * This raw Map declares no key or value types, and it is passed on without being read here.
     */
    public final Map fieldErrors;
    public final Function1 onBack;
    public final Function1 onNext;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function2 content;

    public VerificationScreenLambda(String title, String subtitle, String errorText, unnamed.VerificationState state, Map fieldErrors, Function1 onBack, Function1 onNext, Function0 onDismiss, Function0 onRetry, Function2 content, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.errorText = errorText;
        this.state = state;
        this.fieldErrors = fieldErrors;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.content = content;
    }

    @Override
    public Object invoke(Object comp, Object chg) {
        Composer composer = (Composer) comp;
        // The mask comes from the constant 1 and not from any stored flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MeldarexVerificationUiKt.AddressForm(title, subtitle, errorText, state, fieldErrors, onBack, onNext, onDismiss, onRetry, content, composer, flags);
        return Unit.INSTANCE;
    }
}
