/*
 * Types of the verification process screen: its steps, in the order the pager shows them (page
 * index = ordinal): creating the end user, confirming the address, then validating the documents.
 */
package com.velrato.feature_verification.verification_process

object VerificationProcessContract {
    enum class Step {
        IdentityVerification,
        AddressConfirmation,
        DocumentsValidation
    }
}
