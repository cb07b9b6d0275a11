/*
 * Renders a customer field through CustomerFieldInput with six lines and every other option left
 * at its default: no input filter, formatter or length limit.
 */
package customerfield.ui

import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import kotlin.jvm.functions.Function3

object PlainField {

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
            lines = 6
        )
    }
}
