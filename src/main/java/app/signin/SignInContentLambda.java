/*
 * Restart lambda for the sign-in content. It captures the screen state and every field, button and
 * social sign-in callback, and on invoke calls SignInContent with them and the given composer.
 * Both flag words are rebuilt on every call, the first from 1 and the second from the changed
 * value stored at construction, so each rerun passes the same parameters as the first call.
 */
package app.signin;

import androidx.compose.runtime.Composer;

import com.velrato.feature_auth.presentation.signin.SignInScreenKt;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignInContentLambda implements Function2 {
    public final SignInUiState state;
    public final Function1 onEmailChange;
    public final Function1 onPasswordChange;
    public final Function1 onAction;
    public final Function0 onForgotPassword;
    public final Function0 onSignInClick;
    public final Function0 onGoogleSignIn;
    public final Function0 onTelegramSignIn;
    public final Function0 onBinanceSignIn;
    public final Function0 onBackClick;
    public final Function0 onRegisterClick;
    public final Function0 onTermsClick;
    public final Function0 onPrivacyClick;
    /**
     * Copied from the constructor's last int and forwarded through ChangedFlags.updateChangedFlags
     * as the second flag word on each invoke.
     */
    public final int changed;

    public SignInContentLambda(SignInUiState signInUiState, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, int i, int i2) {
        this.state = signInUiState;
        this.onEmailChange = function1;
        this.onPasswordChange = function12;
        this.onAction = function13;
        this.onForgotPassword = function0;
        this.onSignInClick = function02;
        this.onGoogleSignIn = function03;
        this.onTelegramSignIn = function04;
        this.onBinanceSignIn = function05;
        this.onBackClick = function06;
        this.onRegisterClick = function07;
        this.onTermsClick = function08;
        this.onPrivacyClick = function09;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's flag argument is only unboxed, never used; a non-Integer value there still
        // throws ClassCastException. The flags passed here come only from the constant 1 and the
        // stored changed value.
        SignInScreenKt.SignInContent(this.state, this.onEmailChange, this.onPasswordChange, this.onAction, this.onForgotPassword, this.onSignInClick, this.onGoogleSignIn, this.onTelegramSignIn, this.onBinanceSignIn, this.onBackClick, this.onRegisterClick, this.onTermsClick, this.onPrivacyClick, composer, ChangedFlags.updateChangedFlags(1), ChangedFlags.updateChangedFlags(this.changed));
        return Unit.INSTANCE;
    }
}
