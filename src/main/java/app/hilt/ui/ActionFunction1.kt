/*
 * Casts the stored target and the incoming value to types fixed by kind, then acts on them. The
 * possible actions are showing a toast, forwarding an email change to a view model, building an
 * updated confirm state, or sending a search query event to a callback. Every branch except kind 2
 * returns Unit. A target or value that does not match its kind fails with a ClassCastException.
 */
package app.hilt.ui

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordAction
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel
import com.velrato.feature_security.presentation.SecurityUnlockFragment
import app.auth.verification.ConfirmUiState

// Runs one of several merged actions, chosen by kind, with the given value
class ActionFunction1(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment: Fragment = target as SecurityUnlockFragment
                val message = value as String
                // requireContext throws if the fragment is detached.
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
                return Unit
            }
            1 -> {
                val viewModel = target as ForgotPasswordViewModel
                val email = value as String
                viewModel.onAction(ForgotPasswordAction.OnEmailChanged(email))
                return Unit
            }
            2 -> {
                val code = target as String
                val confirmUiState = value as ConfirmUiState
                // Returns a copy of the given state that holds the stored code and has any
                // previous error cleared, so a new code drops the old error text.
                return confirmUiState.copy(code = code, errorText = null)
            }
            else -> {
                // Every kind other than 0, 1 or 2 lands here, so the target must be a one-argument
                // function.
                val onEvent = target as Function1<Any?, Any?>
                val query = value as String
                onEvent.invoke(NumberScreenEvent.OnSearchQueryChange(query))
                return Unit
            }
        }
    }
}
