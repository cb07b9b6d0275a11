/*
 * Adapts the validation view model into a FlowCollector, so that a flow of verification effects
 * can be collected straight into it, while the collector holds no state except that target.
 */
package ui.verification

import com.velrato.feature_verification.verification_process.validation.VerificationEffect
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel
import kotlinx.coroutines.flow.FlowCollector

// Forwards every collected effect to the view model's sendEffect.
internal class ValidationEffectCollector(private val target: VerificationValidationViewModel) :
    FlowCollector<VerificationEffect> {
    override suspend fun emit(value: VerificationEffect) = target.sendEffect(value)
}
