/*
 * Acts as a reducer for a single address-field edit. It copies the current AddressUiState with the
 * chosen field set to value, then recomputes isContinueEnabled from all five text fields.
 */
package app.verification.ui

import com.velrato.feature_verification.verification_process.create_address.CreateAddressViewModel
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressContract.AddressField

class AddressFieldUpdater(
    private val addressField: AddressField,
    private val value: String,
    private val presenter: CreateAddressViewModel
) : (AddressUiState) -> AddressUiState {
    override fun invoke(current: AddressUiState): AddressUiState {
        // There is no else branch, so a new AddressField constant fails to compile until it gets a
        // case here.
        val updated = when(addressField) {
            AddressField.CUSTOMER_NAME -> current.copy(customerName = value)
            AddressField.ADDRESS -> current.copy(address = value)
            AddressField.CITY -> current.copy(city = value)
            AddressField.REGION -> current.copy(region = value)
            AddressField.POSTAL_CODE -> current.copy(postalCode = value)
        }

        // Continue is only enabled once every field holds some text
        val allFieldsFilled = updated.customerName.isNotEmpty() &&
            updated.address.isNotEmpty() &&
            updated.city.isNotEmpty() &&
            updated.region.isNotEmpty() &&
            updated.postalCode.isNotEmpty()

        // Example: with only city empty, setting CITY to "Lyon" gives true, and clearing any field
        // gives false again. isNotEmpty counts whitespace as filled.
        return updated.copy(isContinueEnabled = allFieldsFilled)
    }
}
