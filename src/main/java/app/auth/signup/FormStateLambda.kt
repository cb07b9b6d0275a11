/*
 * Holds two callbacks, chosen by kind. Kind 0 turns a SignUpState into a copy whose name, email
 * and password field states are worked out again through the view model. Any other kind runs a
 * string validator and stores whether it found an error.
 */
package app.auth.signup

import android.util.Patterns
import com.velrato.feature_auth.presentation.signup.SignUpContract
import com.velrato.feature_auth.presentation.signup.SignUpViewModel
import l0.l0_2

// Several lambdas share this class; `kind` selects which one runs.
class FormStateLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val vm = first as SignUpViewModel
            val changedField = second as SignUpContract.Field
            val current = it as SignUpState
            val nameValid = current.name.isNotEmpty()
            val emailValid = current.email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(current.email).matches()
            // Length counts chars, so "abcde" (5) fails and "abcdef" (6) passes.
            val passwordValid = current.password.length >= 6
            current.copy(nameFieldState = vm.getFieldState(changedField, SignUpContract.Field.Name, nameValid), emailFieldState = vm.getFieldState(changedField, SignUpContract.Field.Email, emailValid), passwordFieldState = vm.getFieldState(changedField, SignUpContract.Field.Password, passwordValid))
        }
        else -> {
            val fieldValidator = first as Function1<String, String?>
            val validationError = second as l0_2<Boolean>
            val text = it as String
            // A non-null validator result counts as an error; the callback itself returns null.
            validationError.value = fieldValidator.invoke(text) != null
            null
        }
    }
}
