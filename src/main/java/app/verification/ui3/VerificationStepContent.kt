/*
 * Draws the page for one verification step and gives it the three step view models it was built
 * with. Before drawing, it asks the composer whether step and isSelected changed and folds the
 * answers into a dirty bit set. It then either calls StepPage or skips the group.
 */
package app.verification.ui3

import androidx.compose.runtime.Composer
import com.velrato.feature_verification.verification_process.VerificationProcessContract
import com.velrato.feature_verification.verification_process.create_address.CreateAddressViewModel
import com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserViewModel
import com.velrato.feature_verification.verification_process.ui.StepPage
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel
import lambdas.ItemContentRenderer

class VerificationStepContent(
    @JvmField val createUserStep: VerificationCreateUserViewModel,
    @JvmField val createAddressStep: CreateAddressViewModel,
    @JvmField val validationStep: VerificationValidationViewModel
) : ItemContentRenderer {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        val step = p1 as VerificationProcessContract.Step
        val isSelected = p2 as Boolean
        val composer = p3 as Composer
        val changed = p4 as Int

        // Record which arguments changed since the last composition so the page can be skipped
        var dirty = changed
        if ((changed and 6) == 0) {
            // The composer is asked only when the caller's bits 2 and 4 are both clear. Step is
            // compared by ordinal, adding 4 if it changed and 2 if not. Example: changed 0, a new
            // step and the same isSelected give 4, then 4 or 16 is 20.
            dirty = (if (composer.changed(step.ordinal)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(isSelected)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            StepPage(
                step,
                isSelected,
                createUserStep,
                createAddressStep,
                validationStep,
                composer,
                dirty and 0x7e
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
