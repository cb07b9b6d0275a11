package app.customer

import app.functions.TriFunction
import com.renbero.msdk.core.domain.entities.customer.CustomerField

/**
 * Passes non-null field, value and validity unchanged to a callback declared with nullable
 * parameters.
 */
class CustomerFieldForwarder internal constructor(private val action: TriFunction<CustomerField?, String?, Boolean?, Unit>) : TriFunction<CustomerField, String, Boolean, Unit> {
    override fun invoke(customerField: CustomerField, value: String, isValid: Boolean) {
        action(customerField, value, isValid)
    }
}
