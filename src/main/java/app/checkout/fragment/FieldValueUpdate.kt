/*
 * Turns one edited form field and its new text into a UiState transformer. Applying the instance
 * copies the given state and replaces only the matching text property. Every other property,
 * including country and fieldStates, is carried over unchanged.
 */
package app.checkout.fragment

import com.velrato.feature_user_checkout.presentation.UserCheckoutContract

class FieldValueUpdate(
    val field: UserCheckoutContract.Field,
    val value: String,
) : (UiState) -> UiState {
    /**
     * The when is an expression, so it must cover every Field value; a new Field needs its own
     * branch here.
     */
    override fun invoke(it: UiState): UiState = when (field) {
        UserCheckoutContract.Field.FirstName -> it.copy(firstName = value)
        UserCheckoutContract.Field.LastName -> it.copy(lastName = value)
        UserCheckoutContract.Field.Email -> it.copy(email = value)
        UserCheckoutContract.Field.City -> it.copy(city = value)
        UserCheckoutContract.Field.Address -> it.copy(address = value)
        UserCheckoutContract.Field.ZipCode -> it.copy(zipCode = value)
    }
}
