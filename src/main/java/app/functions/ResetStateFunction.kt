/*
 * Holds stateless function objects that, depending on caseIndex, return a copy of a UI state with
 * consent, loading, error or search fields reset, or pass the argument on to another function.
 * Nothing is captured, so each case depends only on its argument.
 */
package app.functions

import app.auth.signup.SignUpState
import app.numbers.NumberUiState
import app.secondphone.state2.TabUiState
import com.renbero.msdk.core.network.networkConfiguration.f
import kl.s_2

class ResetStateFunction(
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = p0 as RenewNumberSnapshot
                state.copy(
                    consentAccepted = false,
                    submitAttempted = false
                )
            }

            1 -> {
                // The argument is only checked to be a Long, then discarded, and Unit is returned.
                p0 as Long
                Unit
            }

            2 -> f(p0 as s_2)
            3 -> {
                val state = p0 as SignUpState
                state.copy(isLoading = false)
            }

            4 -> {
                val state = p0 as TabUiState
                state.copy(error = null)
            }

            else -> {
                val state = p0 as NumberUiState
                state.copy(searchQuery = "")
            }
        }
    }
}
