/*
 * Renders a customer field as a three-line CustomerFieldInput whose typed input passes through
 * dateFormatCallback(7). That callback is remembered once, so the same filter instance survives
 * recomposition.
 */
package customerfield.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import dateformat.dateFormatCallback
import kotlin.jvm.functions.Function3

object DropdownField {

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
            lines = 3,
            onInput = remember { dateFormatCallback(7) })
    }
}
