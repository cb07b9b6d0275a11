/*
 * Collects VerificationProcessAction values and hands each one to the view model's handleAction.
 * As a FunctionAdapter it exposes an adapted reference to that method, and equality and hashing
 * follow that reference rather than the instance.
 */
package app.verification

import com.velrato.feature_verification.verification_process.VerificationProcessAction
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

internal class ActionForwarder(
    private val viewModel: VerificationProcessViewModel
) : FlowCollector<VerificationProcessAction>, FunctionAdapter {

    override suspend fun emit(value: VerificationProcessAction) {
        viewModel.handleAction(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        AdaptedFunctionReference(
            2, viewModel, VerificationProcessViewModel::class.java, "handleAction",
            "handleAction(Lcom/velrato/feature_verification/verification_process/VerificationProcessAction;)V",
            4
        )

    /**
     * Any FlowCollector that is also a FunctionAdapter with an equal delegate counts as equal,
     * such as a second forwarder over the same view model. hashCode uses the same delegate, so the
     * two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
