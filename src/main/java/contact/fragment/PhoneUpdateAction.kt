/*
 * A state reducer. It returns a copy of the given UiState with the title set to the edit-contact
 * string. The phones list is replaced by one entry that the view model builds from phone. All
 * other fields are kept.
 */
package contact.fragment

import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactViewModel
import common.toAnnotatedString

class PhoneUpdateAction(
    private val viewModel: EditContactViewModel,
    private val phone: String,
) : (UiState) -> UiState {

    override fun invoke(uiState: UiState): UiState {
        return uiState.copy(
            title = toAnnotatedString(viewModel.resourceProvider.getString(R.string.edit_contact), false),
            phones = listOf(
                viewModel.addPhoneNumber(
                    phone = phone
                )
            )
        )
    }
}
