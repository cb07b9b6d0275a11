/*
 * Wraps a callback with nullable CustomerField, String and Boolean parameters as a non-null
 * Function3, forwarding every invocation's arguments unchanged.
 */
package app.customer

import kotlin.jvm.functions.Function3
import com.renbero.msdk.core.domain.entities.customer.CustomerField

class CustomerFieldForwarder internal constructor(private val action: Function3<CustomerField?, String?, Boolean?, Unit>) : Function3<CustomerField, String, Boolean, Unit> {
    override fun invoke(customerField: CustomerField, value: String, isValid: Boolean) {
        action(customerField, value, isValid)
    }
}
