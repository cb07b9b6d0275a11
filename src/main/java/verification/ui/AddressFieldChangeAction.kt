/*
 * Adapts a text field's string callback to the form's action callback. Each new value is wrapped
 * in an OnFieldChange for the stored field and passed to onChange.
 */
package verification.ui

import com.velrato.feature_verification.verification_process.create_address.CreateAddressAction
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressContract.AddressField

class AddressFieldChangeAction(private val onChange: Function1<CreateAddressAction, Unit>, private val field: AddressField) : Function1<String, Unit> {
    override fun invoke(value: String) {
        val fieldChange = CreateAddressAction.OnFieldChange((this.field), value)
        this.onChange.invoke(fieldChange)
    }
}
