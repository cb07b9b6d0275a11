/*
 * Splits customer fields into visible and hidden sets and builds preset values for the hidden
 * ones. It also checks a single field's input and returns either an error message or null.
 */
package com.renbero.msdk.ui.utils.extensions.core

import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.ui.SDKAdditionalField
import com.renbero.msdk.ui.views.customerFields.model.UICustomerFieldValue

internal fun List<CustomerField>.hasVisibleFields(): Boolean {
    return any { !it.isHidden }
}

internal fun List<CustomerField>.areAllFieldsHidden(): Boolean = !hasVisibleFields()

internal fun List<CustomerField>.toHiddenFieldValues(
    additionalFields: List<SDKAdditionalField>,
    customerFieldValues: List<CustomerFieldValue>
): ArrayList<UICustomerFieldValue> {
    // Only hidden fields produce entries. Both lookups match on the field name and take the first
    // match when names repeat.
    return filter { it.isHidden }.map { field ->
        val matchingField = additionalFields.firstOrNull { it.type?.value == field.name }
        // Priority: provided field value → additional field default → empty string
        val value = customerFieldValues.firstOrNull { it.name == field.name }?.value
            ?: matchingField?.defaultValue
            ?: ""
        UICustomerFieldValue(
            field.name,
            value,
            true,
            false,
            field.isHidden
        )
    }.let { ArrayList(it) }
}

internal fun CustomerField.validateField(
    value: String,
    preproccess: ((String) -> String)?
): String? {
    val validator = this.validator
    val trimmedValue = value.trim()
    // Because the value is trimmed, a whitespace-only value fails a required field, while an empty
    // optional field passes at the next check.
    if (this.isRequired && trimmedValue.isEmpty()) {
        return getLocalizedString("message_required_field")
    }
    if (validator == null || trimmedValue.isEmpty()) {
        return null
    }
    // The validator receives the untrimmed value, passed through preproccess when one is given, so
    // surrounding spaces are checked as typed.
    val isValid = validator.isValid(preproccess?.invoke(value) ?: value)
    if (!isValid) {
        // A custom errorMessage takes precedence over errorMessageKey.
        return this.errorMessage ?: this.errorMessageKey
    }
    return null
}

internal fun List<CustomerField>.filterVisibleFields(): ArrayList<CustomerField> {
    return filter { !it.isHidden }.let { ArrayList(it) }
}
