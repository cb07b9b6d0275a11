/*
 * One chat message for keyed lists: direction, text and visibility, date, media, delivery status
 * and error text; getKey returns the private key.
 */
package app.hilt.fragment

import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsContract.MessageStatus

internal data class MessageUiState(
    private val key: String,
    val isIncoming: Boolean,
    val text: String,
    val isTextVisible: Boolean,
    val date: String,
    val mms: List<MmsUiState>,
    val status: MessageStatus,
    val errorText: String,
) : KeyedItem {
    override fun getKey(): String = key
}
