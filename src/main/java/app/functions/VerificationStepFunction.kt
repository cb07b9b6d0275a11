/*
 * Provides stateless caseIndex-selected steps that set loading flags, move verification to address
 * confirmation, drop unlimited info, empty the profile_names table, wrap an integer, or seed
 * filter drafts. The table delete is the only case with an effect outside its return value.
 */
package app.functions

import app.secondphone.state2.NumberScreenUiState
import app.ui.quavavo.UiState
import app.verification.VerificationUiState
import blockednumbers.BlockedNumbersUiState
import com.velrato.feature_verification.verification_process.VerificationProcessContract
import j1.z_2
import data.sqlite.b_2
import app.items.h_2

class VerificationStepFunction(
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = p0 as RenewNumberSnapshot
                // Marks the renewal as loading, and every other field keeps its value.
                state.copy(
                    loading = true
                )
            }

            // Moves the verification flow to the address confirmation step and leaves the other
            // fields as they were.
            1 -> (p0 as VerificationUiState).copy(step = VerificationProcessContract.Step.AddressConfirmation)
            2 -> (p0 as UiState).copy(unlimitedInfo = null)
            3 -> {
                // Deletes every row of profile_names, and the finally block closes the statement
                // even if execution throws.
                val statement = (p0 as b_2).a1("DELETE FROM profile_names")
                try {
                    statement.W0()
                } finally {
                    statement.close()
                }
                Unit
            }

            4 -> {
                val state = p0 as BlockedNumbersUiState
                state.copy(isLoading = true)
            }

            // Passes the integer to the h_2 constructor.
            5 -> h_2(p0 as Int)
            6 -> {
                val state = p0 as NumberScreenUiState
                // Same draft seeding as SubscriptionStateFunction's default case, applied to
                // NumberScreenUiState.
                state.copy(
                    isFilterSheetVisible = true,
                    typeDraft = state.typeFilter,
                    verificationDraft = state.verificationFilter
                )
            }

            else -> {
                // Identical to DefaultStateFunction's default case.
                val semantics = p0 as z_2
                androidx.compose.ui.semantics.b_2.c(semantics)
                Unit
            }
        }
    }
}
