/*
 * Helpers for customer form fields: pick the visible or hidden fields, prefill hidden entries from
 * customer values or additional fields, and check one entered value against the field's rules.
 */
package app.payment.helpers

import app.payment.AdditionalField
import app.payment.CustomerFieldEntry
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

fun List<CustomerField>.hasVisibleFields(): Boolean {
    return this.isNotEmpty() && this.any { !it.isHidden }
}

/**
 * An empty list counts as all hidden, while hasVisibleFields returns false for it.
 */
fun List<CustomerField>.allHidden(): Boolean {
    return this.all { it.isHidden }
}

// Hidden fields take the customer's value first, then the additional field's value, else empty
fun List<CustomerField>.buildHiddenFieldValues(
    additionalFields: List<AdditionalField>,
    customerFieldValues: List<CustomerFieldValue>
): ArrayList<CustomerFieldEntry> {
    return this
        .filter { it.isHidden }
        .map { field ->
            val additionalFieldValue = additionalFields.find { it.type?.a == field.name }?.text
            val customerFieldValue = customerFieldValues.find { it.name == field.name }?.value

            CustomerFieldEntry(
                name = field.name,
                value = (customerFieldValue ?: additionalFieldValue).orEmpty(),
                isHidden = true,
                isEditable = false,
                isFromTheListOfHiddenFields = field.isHidden,
            )
        } as ArrayList<CustomerFieldEntry>
}

fun CustomerField.validateFieldValue(
    value: String,
    maskValue: ((String) -> String?)?,
): String? {
    val validator = validator
    val trimmed = value.trim()
    // Input of only whitespace counts as empty for a required field.
    if (isRequired && trimmed.isEmpty()) {
        return getLocalizedString("message_required_field")
    }
    if (validator != null && trimmed.isNotEmpty()) {
        // The validator sees the untrimmed value, masked when maskValue returns non-null; empty
        // optional values never reach it.
        val valueForValidation = maskValue?.let { it(value) } ?: value
        if (!validator.isValid(valueForValidation)) {
            return errorMessage ?: errorMessageKey
        }
    }
    return null
}

fun List<CustomerField>.visibleFields(): ArrayList<CustomerField> = filterTo(ArrayList()) { !it.isHidden }
