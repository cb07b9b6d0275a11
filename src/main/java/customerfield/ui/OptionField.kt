/*
 * Renders a customer field as a three-line CustomerFieldInput whose input passes through
 * optionCallback(5). The callback is built inside remember with no keys, so one instance lasts for
 * the composable's lifetime.
 */
package customerfield.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import kotlin.jvm.functions.Function3
import option.optionCallback

object OptionField {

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
            onInput = remember {
                optionCallback(5)
            }
        )
    }
}
