package customerfield.ui

import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import functions.TriFunction

object PlainField {

    @JvmStatic
    @Composable
    fun render(
        value: String?,
        onValueChanged: TriFunction<CustomerField, String, Boolean, Unit>,
        customerField: CustomerField
    ) {
        // The field is six lines tall, and every other option keeps its default.
        CustomerFieldInput.render(
            value,
            onValueChanged,
            customerField,
            lines = 6
        )
    }
}
