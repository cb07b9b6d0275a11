/*
 * Injectable use case that exposes only email validation, passing the value straight to the
 * injected FieldsValidator.
 */
package com.velrato.core_resources.domain

import javax.inject.Inject

class FieldsValidationUseCase @Inject constructor(private val fieldsValidator: FieldsValidator) {
    fun isEmailValid(email: String) = fieldsValidator.isEmailValid(email)
}
