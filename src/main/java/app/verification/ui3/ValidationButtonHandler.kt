/*
 * Packs two unrelated callbacks into one two-argument function, chosen by kind. One routes
 * validation effects to the process view model or to the camera and gallery openers. The other
 * draws SDK action content. The public constructors fix kind at 0 or 1 and fill first, second and
 * third, which invoke casts back to the types that constructor took, so a mismatch throws
 * ClassCastException.
 */
package app.verification.ui3

import androidx.compose.runtime.Composer
import com.velrato.feature_verification.verification_process.VerificationProcessAction
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.feature_verification.verification_process.validation.VerificationEffect
import com.renbero.msdk.ui.SDKActionType
import composeflags.updateFlags
import composeruntime.ComposeState
import androidx.compose.runtime.MutableState
import sdkaction.SdkActionContent

class ValidationButtonHandler private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Function2<Any?, Any?, Any?> {

    constructor(
        viewModel: VerificationProcessViewModel,
        showCameraFlow: MutableState<() -> Unit>,
        showGalleryFlow: MutableState<() -> Unit>,
    ) : this(0, viewModel, showCameraFlow, showGalleryFlow)

    constructor(
        actionType: SDKActionType,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        changed: Int,
    ) : this(1, actionType, onConfirm, onDismiss)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // kind selects which of the bundled callbacks this instance runs
        when (kind) {
            0 -> {
                val viewModel = first as VerificationProcessViewModel
                val showCameraFlow: ComposeState<*> = second as MutableState<*>
                val showGalleryFlow: ComposeState<*> = third as MutableState<*>
                // p1 must be a VerificationEffect and p2 a Boolean, or these casts throw.
                val effect = p1 as VerificationEffect
                p2 as Boolean
                when(effect) {
                    is VerificationEffect.DocumentsCreated -> {
                        // All document sids go to the process view model in one OnDocumentsCreated
                        // action.
                        viewModel.handleAction(VerificationProcessAction.OnDocumentsCreated(effect.sids))
                    }

                    // The lambda is read from the state when the effect arrives, so whatever was
                    // stored there last is what runs.
                    VerificationEffect.OpenCamera -> {
                        (showCameraFlow.value as Function0<*>).invoke()
                    }

                    VerificationEffect.OpenGallery -> {
                        (showGalleryFlow.value as Function0<*>).invoke()
                    }
                }
            }

            else -> {
                val actionType = first as SDKActionType
                val onConfirm = second as () -> Unit
                val onDismiss = third as () -> Unit
                // In this variant p1 is the Composer, and the content is emitted into it with the
                // stored confirm and dismiss callbacks.
                val composer = p1 as Composer
                p2 as Int
                SdkActionContent(actionType, onConfirm, onDismiss, composer, updateFlags(1))
            }
        }
        return Unit
    }
}
