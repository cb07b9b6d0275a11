/*
 * Recomposition lambda that replays SignUpContent with a captured view state, four text-change
 * callbacks, six click callbacks and two flag words. The constructor stores every argument
 * unchanged. invoke casts the Composer, adjusts both flag words and forwards the state and
 * callbacks in the order the constructor took them.
 */
package app.auth.signup;

import androidx.compose.runtime.Composer;

import com.velrato.feature_auth.presentation.signup.SignUpScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SignUpScreenParamsLambda implements Function2 {
    /**
     * changedFlags and defaultFlags are kept exactly as given and are transformed only at invoke
     * time, so the same lambda yields the same flags on every call.
     */
    public SignUpScreenParamsLambda(SignUpState viewState, Function1 onEmailChanged, Function1 onPasswordChanged,
            Function1 onNameChanged, Function1 onPhoneChanged, Function0 onSignUpClick, Function0 onLoginClick,
            Function0 onBackClick, Function0 onTermsClick, Function0 onPrivacyClick, Function0 onSocialClick,
            int changedFlags, int defaultFlags) {
        this.viewState = viewState;
        this.onEmailChanged = onEmailChanged;
        this.onPasswordChanged = onPasswordChanged;
        this.onNameChanged = onNameChanged;
        this.onPhoneChanged = onPhoneChanged;
        this.onSignUpClick = onSignUpClick;
        this.onLoginClick = onLoginClick;
        this.onBackClick = onBackClick;
        this.onTermsClick = onTermsClick;
        this.onPrivacyClick = onPrivacyClick;
        this.onSocialClick = onSocialClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so changedFlags 6 becomes 7. defaultFlags goes
        // through updateChangedFlags without that bit.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedDefaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // Argument order must stay aligned with the parameters of SignUpContent. Many callbacks
        // share the Function0 or Function1 type, so a swap would still compile.
        SignUpScreenKt.SignUpContent(this.viewState, this.onEmailChanged, this.onPasswordChanged, this.onNameChanged, this.onPhoneChanged, this.onSignUpClick, this.onLoginClick, this.onBackClick, this.onTermsClick, this.onPrivacyClick, this.onSocialClick, composer, updatedChangedFlags, updatedDefaultFlags);
        return Unit.INSTANCE;
    }

    public final int changedFlags;
    public final int defaultFlags;
    public final Function1 onEmailChanged;
    public final Function0 onLoginClick;
    public final Function0 onBackClick;
    public final Function1 onNameChanged;
    public final Function1 onPasswordChanged;
    public final Function1 onPhoneChanged;
    public final Function0 onPrivacyClick;
    public final Function0 onSignUpClick;
    public final Function0 onSocialClick;
    public final Function0 onTermsClick;
    public final SignUpState viewState;
}
