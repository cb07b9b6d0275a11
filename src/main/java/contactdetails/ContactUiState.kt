/*
 * Holds everything the contact-details screen renders as one immutable value, and mappers return
 * modified copies of it.
 */
package contactdetails

import mvi.UiState

/**
 * The defaults describe an empty screen: no initials, the empty avatar shown, every action and the
 * phone list hidden, and not loading.
 */
data class ContactUiState(
    val initials: String = "",
    val isEmptyAvatarVisible: Boolean = true,
    val nameBoldPart: String = "",
    val nameRegularPart: String = "",
    val isEditVisible: Boolean = false,
    val isCallVisible: Boolean = false,
    val isSmsVisible: Boolean = false,
    val isPhonesVisible: Boolean = false,
    val phones: List<PhoneUiState> = listOf(),
    val isBlockVisible: Boolean = false,
    val isUnblockVisible: Boolean = false,
    val isLoading: Boolean = false,
) : UiState {

    // Printed under the name UiState
    override fun toString(): String =
        "UiState(initials=$initials, isEmptyAvatarVisible=$isEmptyAvatarVisible, nameBoldPart=$nameBoldPart, " +
            "nameRegularPart=$nameRegularPart, isEditVisible=$isEditVisible, isCallVisible=$isCallVisible, " +
            "isSmsVisible=$isSmsVisible, isPhonesVisible=$isPhonesVisible, phones=$phones, " +
            "isBlockVisible=$isBlockVisible, isUnblockVisible=$isUnblockVisible, isLoading=$isLoading)"
}
