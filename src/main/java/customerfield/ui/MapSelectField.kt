/*
 * Shows a read-only text field whose trailing icon opens a dropdown of the TreeMap's entries.
 * Picking an entry goes through SelectionCallback, which stores the chosen key, reports the mapped
 * value through onValueChanged and closes the menu. selectedKey and expanded are remembered state
 * shared by the text field, the icon, the dismiss callback and the selection callback.
 */
package customerfield.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.ui.views.common.CustomTextField
import dismiss.dismissCallback
import kotlin.jvm.functions.Function3
import java.util.TreeMap
import app.menu.DropdownMenu

object MapSelectField {

    @JvmStatic
    @Composable
    fun render(
        items: TreeMap<String, String>,
        value: String?,
        onValueChanged: Function3<CustomerField, String, Boolean, Unit>,
        customerField: CustomerField
    ) {
        // This is seeded from value only on first composition, so a later change to value does not
        // reset it; SelectionCallback writes the picked key here.
        val selectedKey = remember { mutableStateOf(value ?: "") }
        val expanded = remember { mutableStateOf(false) }

        val label = customerField.label
        val placeholderOrHint = customerField.placeholder ?: customerField.hint
        val isError = customerField.isRequired
        val customizationId = "${customerField.label.uppercase()}_CUSTOMER_FIELD"

        CustomTextField(
            customizationId = customizationId,
            displayValue = selectedKey.value,
            value = value ?: "",
            label = label,
            placeholder = placeholderOrHint,
            isEditable = false,
            isError = isError,
            supportText = null,
            trailingIcon = {
                SelectTrailingIcon(items, expanded)
            }
        )

        // The menu is composed only while expanded is true; SelectionCallback sets it back to
        // false after a pick.
        if (expanded.value) {
            DropdownMenu(
                Modifier.Companion.size(400.dp, 300.dp),
                items,
                null,
                null,
                0L,
                remember { dismissCallback(expanded, 1) },
                remember(items, customerField) {
                    SelectionCallback(
                        items,
                        onValueChanged,
                        customerField,
                        selectedKey,
                        expanded
                    )
                }
            )
        }
    }
}
