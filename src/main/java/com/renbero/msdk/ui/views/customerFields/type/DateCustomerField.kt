/*
 * Renders a date customer field as digits only: stored dashes are stripped, input is filtered to
 * digits and capped at eight, and the result is shown through a ##-##-#### mask.
 */
package com.renbero.msdk.ui.views.customerFields.type

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import com.renbero.msdk.core.domain.entities.SdkDate
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.ui.utils.MaskVisualTransformation

@Composable
internal fun renderDateCustomerField(
    value: String?,
    onValueChanged: (CustomerField, String, Boolean) -> Unit,
    customerField: CustomerField,
) {
    // A stored "01-02-2000" arrives as "01022000", which fills the eight # slots of the mask and
    // matches maxLength 8.
    return renderBaseCustomerField(
        value = value?.replace("-", ""),
        onValueChanged = onValueChanged,
        customerField = customerField,
        visualTransformation = MaskVisualTransformation("##-##-####"),
        keyboardType = KeyboardType.Number,
        displayTransform = { newValue -> newValue.filter { it.isDigit() } },
        validator = { value -> SdkDate(value).stringValue },
        maxLength = 8,
    )
}
