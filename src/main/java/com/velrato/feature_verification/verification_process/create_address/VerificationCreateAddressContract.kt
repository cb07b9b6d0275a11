/*
 * Types of the address step of the verification process: the address form's input fields, in the
 * order the form shows them.
 */
package com.velrato.feature_verification.verification_process.create_address

object VerificationCreateAddressContract {
    enum class AddressField {
        CustomerName,
        Address,
        City,
        Region,
        PostalCode
    }
}
