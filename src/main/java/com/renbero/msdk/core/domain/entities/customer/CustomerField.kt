/*
 * Immutable description of one customer input field: server input type, display texts, validation
 * by a Validator object or by name, and optional choices.
 */
package com.renbero.msdk.core.domain.entities.customer

import com.renbero.msdk.core.validators.Validator

/**
 * Only name, label and errorMessageKey must be passed; serverType falls back to TEXT and isValid
 * starts true.
 */
data class CustomerField(
    val name: String,
    val isRequired: Boolean = false,
    val isHidden: Boolean = false,
    val isTokenize: Boolean = false,
    val serverType: FieldServerType = FieldServerType.TEXT,
    val hint: String? = null,
    val label: String,
    val placeholder: String? = null,
    val validatorName: String? = null,
    val validator: Validator? = null,
    val errorMessage: String? = null,
    val errorMessageKey: String,
    val options: List<CustomerFieldOption>? = null,
    val isValid: Boolean = true,
)
