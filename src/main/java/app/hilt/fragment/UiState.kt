/*
 * Holds chat UI state: items, loading and error, message and recipient input, and contacts; every
 * field defaults to empty, false or null.
 */
package app.hilt.fragment


internal data class UiState(
    val friendName: String = "",
    val isNewMessage: Boolean = false,
    val isSendEnabled: Boolean = false,
    val chatItems: List<KeyedItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,

    val msgText: String = "",
    val recipientText: String = "",
    val recipientSelected: String? = null,

    val contacts: List<ContactUiState> = emptyList(),
    val isContactsVisible: Boolean = false,
) : mvi.UiState
