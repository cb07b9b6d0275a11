/*
 * Delegates with only an email keyboard, so no mask, display filter, extra validator or length cap
 * applies; validity rests on the text field and validateField alone.
 */
package com.renbero.msdk.ui.views.customerFields.type

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import com.renbero.msdk.core.domain.entities.customer.CustomerField

/**
 * Renders a dynamic Customer Field of type Email as a native text input.
 */
@Composable
internal fun renderEmailCustomerField(
    value: String?,
    onValueChanged: (CustomerField, String, Boolean) -> Unit,
    customerField: CustomerField,
) {
    return renderBaseCustomerField(
        value = value,
        onValueChanged = onValueChanged,
        customerField = customerField,
        keyboardType = KeyboardType.Email,
    )
}
