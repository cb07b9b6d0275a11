/*
 * Lists the inputs the chat details screen sends to its view model as UiAction values. Data
 * classes carry a payload such as changed text, a chosen contact, a message key or an MMS, while
 * data objects mark events with no data.
 */
package com.velrato.feature_second_phone_chats.details.presentation

import app.hilt.fragment.MmsUiState
import app.model3.SpContact
import mvi.UiAction

internal sealed interface ChatDetailsAction: UiAction {
    /**
     * Only the user phone is required; friendPhone and contactId may be null.
     */
    data class OnArgsReceived(val userPhone: String, val friendPhone: String?, val contactId: String?): ChatDetailsAction
    data class OnContactChosen(val contact: SpContact): ChatDetailsAction
    data class OnMsgChanged(val text: String): ChatDetailsAction
    data class OnContactClick(val number: String, val displayName: String): ChatDetailsAction
    data class OnMmsClick(val mms: MmsUiState): ChatDetailsAction
    data class OnMessageLongClick(val key: String): ChatDetailsAction
    data class OnMessageClick(val key: String): ChatDetailsAction
    data object OnMsgFieldFocused: ChatDetailsAction
    data object OnSendClick: ChatDetailsAction
    data object OnRetryClick: ChatDetailsAction
    data object OnBackClick: ChatDetailsAction
    data object OnContactInfoClick: ChatDetailsAction

    /**
     * Recipient-entry actions: picking a contact, editing the recipient text, confirming it and
     * focusing the field.
     */
    data object OnSelectContactClick: ChatDetailsAction
    data class OnRecipientTextChanged(val text: String): ChatDetailsAction
    data object OnRecipientDone: ChatDetailsAction
    data object OnRecipientFieldFocused: ChatDetailsAction
}
