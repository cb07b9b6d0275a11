/*
 * Builds a CustomTextField from a CustomerField's label, placeholder or hint, and required flag.
 * The other field objects call this as their common rendering path, each passing its own line
 * count, input filter, formatter, mask or length limit. The validation support text and the
 * descriptor content are callbacks created inside remember, so recomposition reuses them until
 * their keys change.
 */
package customerfield.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.ui.views.common.CustomTextField
import descriptor.descriptorCallback
import kotlin.jvm.functions.Function3
import q1.L_2
import validation.ValidationCallback

object CustomerFieldInput {

    @JvmStatic
    @Composable
    fun render(
        value: String?,
        onValueChanged: Function3<CustomerField, String, Boolean, Unit>,
        customerField: CustomerField,
        visualTransformation: L_2? = L_2.a_2.a,
        lines: Int = 1,
        onInput: ((String) -> String)? = null,
        onFormat: ((String) -> String)? = null,
        maxLength: Int? = null
    ) {
        val label = customerField.label
        // The hint is used only when placeholder is null.
        val placeholderOrHint = customerField.placeholder ?: customerField.hint
        val isError = customerField.isRequired
        // A label of "Email" gives the id "EMAIL_CUSTOMER_FIELD".
        val customizationId = "${customerField.label.uppercase()}_CUSTOMER_FIELD"

        CustomTextField(
            customizationId = customizationId,
            value = value,
            label = label,
            placeholder = placeholderOrHint,
            isError = isError,
            maxLength = maxLength,
            supportText = remember(customerField, onFormat, onValueChanged) {
                ValidationCallback(customerField, onFormat, onValueChanged)
            },
            descriptorContent = remember(customerField, onFormat) {
                descriptorCallback(3, customerField, onFormat)
            },
            onInput = onInput,
            numberOfLines = lines,
            visualTransformation = visualTransformation
        )
    }
}
