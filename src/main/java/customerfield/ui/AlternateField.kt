/*
 * Renders a customer field through the shared CustomerFieldInput path; it differs from the plain
 * single-line input only in passing w_2(0) as the visual transformation instead of the default.
 */
package customerfield.ui

import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import kotlin.jvm.functions.Function3
import q1.w_2

object AlternateField {

    @JvmStatic
    @Composable
    fun render(
        value: String?,
        onValueChanged: Function3<CustomerField, String, Boolean, Unit>,
        customerField: CustomerField
    ) {
        CustomerFieldInput.render(
            value,
            onValueChanged,
            customerField,
            visualTransformation = w_2(0)
        )
    }
}
