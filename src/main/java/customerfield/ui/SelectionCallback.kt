/*
 * Handles a pick from MapSelectField's dropdown: it stores the key, reports the key's mapped value
 * through onValueChanged, then closes the menu.
 */
package customerfield.ui

import androidx.compose.runtime.MutableState
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import kotlin.jvm.functions.Function3
import java.util.TreeMap

class SelectionCallback(
    @JvmField val items: TreeMap<String, String>,
    @JvmField val onValueChanged: Function3<CustomerField, String, Boolean, Unit>,
    @JvmField val customerField: CustomerField,
    @JvmField val valueState: MutableState<String>,
    @JvmField val expandedState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(selectedKey: String) {
        valueState.value = if (items[selectedKey].isNullOrEmpty()) "" else selectedKey

        val selectedValue = items[selectedKey] ?: ""
        // The pick is valid when the field is optional or a key was kept; a key that is absent or
        // mapped to "" clears the state and reports false if the field is required.
        onValueChanged(customerField, selectedValue, !customerField.isRequired || valueState.value.isNotEmpty())

        expandedState.value = false
    }
}
