package app.signin

import I.R0_2
import I.o1_2
import I.p_2
import I.u_2
import androidx.compose.runtime.Composer
import authui.ResendDialog
import v0.e_2

/**
 * Draws SignInContent and, while state.showUnverifiedDialog is true, also ResendDialog using
 * onBackClick and onEmailChange.
 */
internal class SignInBackgroundContent(
    @JvmField val state: SignInUiState,
    @JvmField val onBackClick: () -> Unit,
    @JvmField val onEmailChange: () -> Unit,
    @JvmField val onPasswordChange: () -> Unit,
    @JvmField val onSignInClick: () -> Unit,
    @JvmField val onForgotPasswordClick: () -> Unit,
    @JvmField val onCreateAccountClick: () -> Unit,
    @JvmField val onTermsClick: () -> Unit,
    @JvmField val onPrivacyClick: () -> Unit,
    @JvmField val onEmailFocusChange: (Boolean) -> Unit,
    @JvmField val onPasswordVisibilityChange: (Boolean) -> Unit,
    @JvmField val onDialogDismiss: (Boolean) -> Unit,
    @JvmField val onRetryClick: () -> Unit
) : (p_2, Composer, Int) -> Unit {
    override fun invoke(scope: p_2, composer: Composer, changed: Int) {
        // The body runs only when this check passes; otherwise only composer.skipToGroupEnd() is called.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val state = this.state
            u_2.a(
                o1_2.c(R0_2.c),
                null,
                e_2.b(
                    -1261277480,
                    SignInContent(
                        onPasswordChange,
                        onSignInClick,
                        onForgotPasswordClick,
                        onCreateAccountClick,
                        onTermsClick,
                        onPrivacyClick,
                        state,
                        onEmailFocusChange,
                        onPasswordVisibilityChange,
                        onDialogDismiss,
                        onRetryClick
                    ),
                    composer
                ),
                composer,
                3072,
                6
            )
            // Each branch makes one Y call with its own key and one S call, so both paths make the
            // same number of calls whether or not the dialog is shown.
            if (state.showUnverifiedDialog) {
                composer.startReplaceGroup(-1034016329)
                ResendDialog(onBackClick, onEmailChange, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1033915424)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
