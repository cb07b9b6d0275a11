/*
 * Types of the verification process screen: its steps, in the order the pager shows them (page
 * index = ordinal): choosing the document, the selfie instructions, then taking the selfie.
 */
package com.velrato.feature_verification.verification_process

object VerificationProcessContract {
    enum class Step {
        DocumentSelection,
        SelfieInstruction,
        SelfieCapture
    }
}
