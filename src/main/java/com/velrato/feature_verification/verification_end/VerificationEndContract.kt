/*
 * What the verification end screen reports to its view model: that it is shown, and the tap on the
 * bottom bar's button that leaves the flow.
 */
package com.velrato.feature_verification.verification_end

object VerificationEndContract {
    sealed interface Actions {
        data object OnScreenShown : Actions
        data object OnContinueClick : Actions
    }
}
