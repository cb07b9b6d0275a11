/*
 * Renders one address field by wrapping AddressFieldInput. Each call builds a FocusKey from the
 * slot's fixed country and the field. It asks the caller's isValid about that key, and the answer
 * picks both the keyboard action and what clearing does.
 */
package app.esim.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import com.velrato.second_phone_verification.meldarex.data.AddressField
import com.velrato.second_phone_verification.meldarex.presentation.ui.AddressFieldInput
import functions.ItemContentRenderer

public class AddressFieldSlot(
    private val country: String,
    private val isValid: (FocusKey) -> Boolean,
    private val labels: Map<AddressField, String>,
    private val onValueChange: (FocusKey) -> Unit,
    private val onClear: () -> Unit,
    private val content: @Composable () -> Unit
) : ItemContentRenderer<AddressField, String> {
    @Composable
    override fun invoke(item: AddressField, model: String) {
        val key = FocusKey(country, item)
        // A valid field gets ImeAction.Done, and clearing calls onClear. Otherwise it gets Next,
        // and clearing calls onValueChange(key) instead. In both lambdas onValueChange is passed
        // only the key.
        val valid = isValid(key)
        AddressFieldInput(
            field = item,
            value = model,
            key = key,
            labels = labels,
            imeAction = if (valid) ImeAction.Done else ImeAction.Next,
            onValueChange = { onValueChange(key) },
            onClear = { if (valid) onClear() else onValueChange(key) },
            content = content
        )
    }
}
