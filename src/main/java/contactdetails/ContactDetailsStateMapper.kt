/*
 * Builds the next contact-details screen state as a reducer. The optional contact and phone number
 * set the avatar and name. The call, SMS, phone-list, block and loading fields are read from the
 * view model's contactInfo, contacts and isLoading at the moment invoke runs.
 */
package contactdetails

import app.model3.SpContact
import app.locale.unicodeWrap2
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel
import format.PhoneNumbers

internal class ContactDetailsStateMapper(
    private val contact: SpContact?,
    private val phoneNumber: String?,
    private val viewModel: ContactDetailsViewModel,
    private val allowEdit: Boolean
) : (ContactUiState) -> ContactUiState {

    override fun invoke(state: ContactUiState): ContactUiState {
        // Phones are always shown for a known contact and hidden when only a number is given. With
        // neither, the previous visibility is kept. A mix of blocked and unblocked numbers shows
        // both the block and unblock actions.
        return state.copy(
            initials = contact?.getInitials() ?: "",
            isEmptyAvatarVisible = contact?.getInitials().isNullOrEmpty(),
            nameBoldPart = when {
                // With only a number, the bold part is the E.164-normalized number passed through
                // unicodeWrap2. With neither a contact nor a number, both name parts keep their
                // previous values.
                contact != null -> contact.getFirstName()
                phoneNumber != null -> unicodeWrap2(PhoneNumbers.normalizeE164(phoneNumber))
                else -> state.nameBoldPart
            },
            nameRegularPart = when {
                // The leading space separates the last name from the first name in the combined
                // text.
                contact != null -> " ${contact.getLastName()}"
                phoneNumber != null -> ""
                else -> state.nameRegularPart
            },
            isEditVisible = contact != null && contact.isAppContact,
            isCallVisible = viewModel.contactInfo?.voice == true && allowEdit,
            isSmsVisible = viewModel.contactInfo?.sms == true && allowEdit,
            isPhonesVisible = !(contact == null && (phoneNumber != null || !state.isPhonesVisible)),
            phones = viewModel.contacts.map { PhoneUiState(PhoneNumbers.normalizeE164(it.phone), it.phone, it.numberId != null) },
            isBlockVisible = viewModel.contacts.any { it.numberId == null },
            isUnblockVisible = viewModel.contacts.any { it.numberId != null },
            isLoading = viewModel.isLoading
        )
    }
}
