/*
 * The address step's state changes, one reducer per action of VerificationCreateAddressViewModel.
 * Continue is enabled once every address field holds more than whitespace.
 */
package com.velrato.feature_verification.verification_process.create_address

import app.verification.ui.AddressUiState
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressContract.AddressField

/** The may-contact choice is offered only for the countries the view model lists. */
internal fun AddressUiState.withNumber(number: VerificationNumber): AddressUiState = copy(
    showMayContact = VerificationCreateAddressViewModel.supportedCountryCodes.any { it.equals(number.countryCode, ignoreCase = true) }
)

internal fun AddressUiState.withFieldChange(field: AddressField, value: String): AddressUiState {
    val changed = when (field) {
        AddressField.CustomerName -> copy(customerName = value)
        AddressField.Address -> copy(address = value)
        AddressField.City -> copy(city = value)
        AddressField.Region -> copy(region = value)
        AddressField.PostalCode -> copy(postalCode = value)
    }
    return changed.copy(
        isContinueEnabled = listOf(changed.customerName, changed.address, changed.city, changed.region, changed.postalCode)
            .all { it.isNotBlank() }
    )
}

internal fun AddressUiState.withToggledMayContact(): AddressUiState = copy(mayContact = !mayContact)

internal fun AddressUiState.withLoading(isLoading: Boolean): AddressUiState = copy(isLoading = isLoading)
