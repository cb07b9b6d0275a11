/*
 * Renders a customer field as a CustomTextField, taking its label, hint, required flag and test
 * tag from the CustomerField. Every edit is reported upward as field, text and validity. The
 * optional per-type validator is handed to validateField both for error display and for validity;
 * date and email callers add their own keyboard, mask and limits.
 */
package com.renbero.msdk.ui.views.customerFields.type

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.ui.utils.extensions.core.validateField
import com.renbero.msdk.ui.views.common.CustomTextField

@Composable
internal fun renderBaseCustomerField(
    value: String?,
    onValueChanged: (CustomerField, String, Boolean) -> Unit,
    customerField: CustomerField,
    visualTransformation: VisualTransformation? = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    displayTransform: ((String) -> String)? = null,
    validator: ((String) -> String?)? = null,
    maxLength: Int? = null,
) {
    val label = customerField.label
    val placeholder = customerField.placeholder ?: customerField.hint
    val isRequired = customerField.isRequired
    // For example, the label "Email" gives the tag EMAIL_CUSTOMER_FIELD.
    val uiTestTag = "${customerField.label.uppercase()}_CUSTOMER_FIELD"

    // Empty text keeps the text field's own isValid as it is. Non-empty text is valid only if that
    // flag is true and validateField also returns null.
    return CustomTextField(
        value = value,
        onValueChanged = { text, isValid ->
            val resolvedIsValid = if (text.isEmpty()) isValid else isValid && validateField(customerField, text, validator) == null
            onValueChanged(customerField, text, resolvedIsValid)
        },
        validateValue = { text -> validateField(customerField, text, validator) },
        displayTransform = displayTransform,
        visualTransformation = visualTransformation,
        keyboardType = keyboardType,
        label = label,
        hint = placeholder,
        isRequired = isRequired,
        testTag = uiTestTag,
        maxLength = maxLength
    )
}
