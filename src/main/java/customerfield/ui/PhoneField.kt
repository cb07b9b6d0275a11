/*
 * Renders a customer field with three lines, a ##-##-#### mask, an 8-character limit, the input
 * filter divisionCallback(5) and the formatter add(8), each remembered once.
 */
package customerfield.ui

import addition.add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import division.divisionCallback
import kotlin.jvm.functions.Function3
import mask.MaskVisualTransformation

object PhoneField {

    @JvmStatic
    @Composable
    fun render(
        value: String?,
        onValueChanged: Function3<CustomerField, String, Boolean, Unit>,
        customerField: CustomerField
    ) {
        // Dashes are stripped so that the mask supplies them; for example, "12-34-5678" becomes
        // "12345678", eight characters, which matches the limit.
        val formattedValue = value?.replace("-", "")
        CustomerFieldInput.render(
            formattedValue,
            onValueChanged,
            customerField,
            MaskVisualTransformation("##-##-####"),
            3,
            remember {
                divisionCallback(5)
            },
            remember { add(8) },
            8
        )
    }
}
