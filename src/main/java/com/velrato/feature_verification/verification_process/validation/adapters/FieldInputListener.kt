/*
 * Callback that receives each edited field value with the codes that locate it.
 */
package com.velrato.feature_verification.verification_process.validation.adapters

internal interface FieldInputListener {
    fun onFieldInput(
        requirementCode: String,
        documentCode: String,
        fieldCode: String,
        input: String
    )
}
