/*
 * Provides caseIndex-selected functions that mostly map one UI state to a changed copy, such as
 * marking a renewal as failed or opening a filter sheet whose drafts start from the active
 * filters.
 */
package app.functions

import S2.K_2
import W0.B_2
import app.auth.signup.SignUpState
import app.numbers.NumberUiState
import com.renbero.msdk.core.network.networkConfiguration.k
import kl.k_2

class SubscriptionStateFunction(
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = p0 as RenewNumberSnapshot
                // Clears consent and submit flags like a reset, but sets hasError to true.
                state.copy(
                    consentAccepted = false,
                    hasError = true,
                    submitAttempted = false
                )
            }

            1 -> {
                p0 as B_2?
                true
            }

            2 -> k(p0 as k_2)
            3 -> {
                val destination = p0 as K_2
                val parent = destination.c
                // Returns the parent only when its g.c equals the destination's b.e; a missing
                // parent or a mismatch both yield null.
                if (parent == null || parent.g.c != destination.b.e) null else parent
            }

            4 -> {
                val state = p0 as SignUpState
                state.copy(isLoading = false)
            }

            else -> {
                val state = p0 as NumberUiState
                // Drafts start as copies of the applied filters, so edits in the sheet change the
                // drafts without touching typeFilter or verificationFilter.
                state.copy(
                    isFilterSheetVisible = true,
                    typeDraft = state.typeFilter,
                    verificationDraft = state.verificationFilter
                )
            }
        }
    }
}
