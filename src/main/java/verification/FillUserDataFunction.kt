/*
 * A state reducer that fills a UiState with one requirement entry's name and description and the
 * given field list, and recomputes whether continuing is allowed.
 */
package verification

import com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserViewModel
import app.verification.model.FieldDescriptor
import app.verification.model.UserRequirementEntry

class FillUserDataFunction(
    @JvmField val entry: UserRequirementEntry,
    @JvmField val fields: ArrayList<FieldDescriptor>,
    @JvmField val viewModel: VerificationCreateUserViewModel
) : Function1<UiState, UiState> {

    override fun invoke(state: UiState): UiState {
        val name = entry.name
        val description = entry.description
        return state.copy(
            title = name,
            description = description,
            fields = fields,
            isContinueEnabled = viewModel.canContinue(fields)
        )
    }
}
