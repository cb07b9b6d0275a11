/*
 * Turns each create-user effect into a process action and passes it to the process view model.
 */
package app.verification.ui3

import com.velrato.feature_verification.verification_process.VerificationProcessAction
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.feature_verification.verification_process.create_user.Effect

class CreateUserEffectHandler(
    @JvmField val viewModel: VerificationProcessViewModel
) : Function2<Effect, Boolean, Unit> {

    override fun invoke(effect: Effect, isActive: Boolean) {
        // The when yields the action as a value, which run then forwards, so each Effect case must
        // map to an action.
        when(effect) {
            is Effect.EndUserCreated -> {
                VerificationProcessAction.OnEndUserCreated(effect.sid)
            }
        }.run {
            viewModel.handleAction(this)
        }
    }
}
