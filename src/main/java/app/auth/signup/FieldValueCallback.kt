/*
 * Acts as one three-argument function whose behaviour depends on mode. Mode 0 casts the second and
 * third arguments to a composer and an Int, then either shows an action link wired to the stored
 * no-argument click callback or calls O. Any other mode forwards a customer field, its string
 * value and a flag to the stored three-argument callback.
 */
package app.auth.signup

import androidx.compose.runtime.a_2
import app.auth.components.ActionText
import com.renbero.msdk.core.domain.entities.customer.CustomerField

class FieldValueCallback(
    private val callback: Function<*>,
    private val mode: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (mode) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val onClick = callback as () -> Unit
            val composer = second as a_2
            val changed = third as Int
            // The second test is false only when bit 4 is set and bit 0 is clear. For example,
            // changed = 16 gives 16 and false, and changed = 17 gives 17 and true.
            if (composer.t(changed and 1, (changed and 0x11) != 16)) {
                ActionText(2131886111, 2131886137, 0, composer, onClick)
            } else {
                composer.O()
            }
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val onFieldValue = callback as (Any?, Any?, Any?) -> Any?
            val customerField = first as CustomerField
            val value = second as String
            val flag = third as Boolean
            onFieldValue.invoke(customerField, value, flag)
            Unit
        }
    }
}
