/*
 * Immutable snapshot of the sign-in form. The defaults describe an untouched form: empty text,
 * FieldState.None for both fields, a disabled button, no loading and no dialog.
 */
package app.signin

import mvi.UiState
import com.velrato.feature_auth.presentation.signin.SignInContract.FieldState

data class SignInUiState(
    val email: String = "",
    val password: String = "",
    val emailFieldState: FieldState = FieldState.None,
    val passwordFieldState: FieldState = FieldState.None,
    val btnEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val showUnverifiedDialog: Boolean = false,
) : UiState {
    /**
     * Replaces the generated text so it begins with UiState( rather than the class name; fields
     * follow declaration order.
     */
    override fun toString(): String =
        "UiState(email=$email, password=$password, emailFieldState=$emailFieldState, " +
            "passwordFieldState=$passwordFieldState, btnEnabled=$btnEnabled, isLoading=$isLoading, " +
            "showUnverifiedDialog=$showUnverifiedDialog)"
}
