package com.renbero.msdk.ui.views.customerFields.type

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType

import com.renbero.msdk.core.domain.entities.customer.CustomerField

/**
 * A customer tel field that supports standard text input (supports digit values only).
 *
 * @param value The current value of the field.
 * @param onValueChanged The execution on value changes on the field. [onValueChanged] gives the updated field as a [CustomerField],
 * the new value as [String] and the validation state as [Boolean].
 * @param customerField The rendered customer field. [CustomerField].
 */
@Composable
internal fun TelCustomerTextField(
    value: String?,
    onValueChanged: (CustomerField, String, Boolean) -> Unit,
    customerField: CustomerField
) =
    renderBaseCustomerField(
        value = value,
        onValueChanged = onValueChanged,
        customerField = customerField,
        keyboardType = KeyboardType.Phone,
        displayTransform = { filteredValue ->
            filteredValue.filter { it.isDigit() }
        }
    )
