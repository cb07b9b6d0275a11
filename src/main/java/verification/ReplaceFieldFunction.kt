/*
 * A state reducer that sets the value of each field whose id matches fieldId and leaves the other
 * fields as they are. It then recomputes continue enablement from the updated list.
 */
package verification

import com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserViewModel
import app.verification.model.FieldDescriptor

class ReplaceFieldFunction(
    @JvmField val viewModel: VerificationCreateUserViewModel,
    @JvmField val fieldId: String,
    @JvmField val value: String
) : Function1<UiState, UiState> {

    override fun invoke(current: UiState): UiState {
        // If no id matches, the contents stay the same but enablement is still recomputed, and
        // duplicate ids all receive the value.
        val updated = current.fields.map { fieldDescriptor ->
            if (fieldDescriptor.id == fieldId) {
                FieldDescriptor.withValue(fieldDescriptor, value)
            } else {
                fieldDescriptor
            }
        }
        return current.copy(fields = updated, isContinueEnabled = viewModel.canContinue(updated))
    }
}
