/*
 * Groups four callbacks behind one two-argument function, chosen by kind: handling process effects
 * with messages, drawing the ElleDorPage, storing payment fields with their validity, and feeding
 * float pairs to a footer. Only the page variant has its own constructor. The rest use the primary
 * constructor, and first, second, p1 and p2 must match what each branch casts them to.
 */
package app.verification.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorViewModel
import com.velrato.feature.mobile_data.internal.ui.global_plans.ui.ElleDorPage
import com.velrato.feature_verification.verification_process.VerificationProcessAction
import com.velrato.feature_verification.verification_process.VerificationProcessEffect
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import composeflags.updateFlags
import composeruntime.ComposeState
import androidx.compose.runtime.MutableState
import footer.ContentFooterLambda
import kotlin.jvm.internal.Ref
import payment.method.PaymentMethodModel

class ViewModelActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    constructor(viewModel: ElleDorViewModel, modifier: Modifier, changed: Int) : this(1, viewModel, modifier)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // kind selects which of the bundled callbacks this instance runs
        when (kind) {
            0 -> {
                val viewModel = first as VerificationProcessViewModel
                val showMessage: ComposeState<*> = second as MutableState<*>
                val effect = p1 as VerificationProcessEffect
                val isActive = p2 as Boolean
                when (effect) {
                    is VerificationProcessEffect.KycRequirementsEmpty -> {
                        // The empty-requirements effect is acted on only while isActive is true: a
                        // fixed message is shown, then OnEmptyRequirements goes to the view model.
                        // ShowMessage below is shown whatever isActive is.
                        if (isActive) {
                            val onMessage = showMessage.value as (String) -> Unit
                            onMessage("KYC Requirements is empty")
                            viewModel.handleAction(VerificationProcessAction.OnEmptyRequirements)
                        }
                    }

                    is VerificationProcessEffect.ShowMessage -> {
                        (showMessage.value as (String) -> Unit).invoke(effect.message)
                    }
                }
            }

            1 -> {
                val viewModel = first as ElleDorViewModel
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                ElleDorPage(viewModel, modifier, composer, updateFlags(49))
            }

            2 -> {
                val model: PaymentMethodModel = first as PaymentMethodModel.WithFields
                val validState = second as MutableState<Boolean>
                val fields = p1 as List<*>
                val isValid = p2 as Boolean
                // The validity is written to the state first, then read back from it into the
                // model, so both end up with isValid.
                model.fields = fields
                validState.value = isValid
                model.isValid = validState.value
            }

            else -> {
                val onValue = first as ContentFooterLambda
                val lastValue = second as Ref.FloatRef
                val value = p1 as Float
                // update receives both floats before the ref is overwritten, so until then the ref
                // still holds the value from the previous call.
                onValue.update(value, p2 as Float)
                lastValue.element = value
            }
        }
        return Unit
    }
}
