/*
 * Maps a list of rows onto a screen state, chosen by which constructor built the mapper. The
 * one-list constructor selects mode 0, which places the rows into a platform-selection UiState
 * marked Loaded. The view-model constructor selects mode 1, which turns each ChatEntry into a
 * ChatItemUiState inside a ChatListUiState. In mode 1 a per-phone counter runs over the list in
 * order, so row ids depend on row order.
 */
package app.secondphone.ui

import android.text.format.DateUtils
import app.chat.ChatEntry
import app.chat.list.ChatItemUiState
import app.chat.list.ChatListUiState
import app.locale.DateFormats
import app.model3.SpContact
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.LoadState
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.UiState
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel
import format.PhoneNumbers
import logging.Logger

class ChatRowsMapper private constructor(
    private val mode: Int,
    private val rows: List<Any?>,
) : (Any) -> Any {

    @Suppress("UNUSED_PARAMETER")
    constructor(model: ChatsListViewModel, rows: List<ChatEntry>) : this(1, rows)

    constructor(rows: List<Any?>) : this(0, rows)

    override fun invoke(state: Any): Any = when (mode) {
        // The rows are stored exactly as given, with no mapping and no check of their element
        // types.
        0 -> (state as UiState).copy(rows = rows, loadState = LoadState.Loaded)
        else -> {
            val listState = state as ChatListUiState
            // Counts chats per companion phone so every row gets a distinct id
            val phoneCounts = LinkedHashMap<String, Int>()
            val chats = rows.map { row ->
                val item = row as ChatEntry
                val phoneFromSecondId = item.companionPhone
                // Ids take the form phone#n. Three chats with "+100" give "+100#0", "+100#1" and
                // "+100#2", while the first chat of another phone gets "#0".
                val index = phoneCounts[phoneFromSecondId] ?: 0
                phoneCounts[phoneFromSecondId] = index + 1
                val originalContact: SpContact? = item.contact

                var lastMessageDate = item.lastMessageDate
                // If parsing throws or returns null, the error is logged and the raw date string
                // is kept as the shown text. A parsed date becomes relative text measured against
                // the current time.
                try {
                    val date = DateFormats.messageDateFormat.parse(lastMessageDate)
                        ?: throw Exception("something is wrong with message date $lastMessageDate")
                    lastMessageDate = DateUtils.getRelativeTimeSpanString(date.time).toString()
                } catch (e: Exception) {
                    Logger.error(e)
                }

                // A row with no contact is marked unnamed, has a null contact id and null
                // initials, and shows its phone normalised by PhoneNumbers.normalizeE164. A row
                // counts as unread only when it is incoming and not read.
                ChatItemUiState(
                    id = phoneFromSecondId + "#$index",
                    secondPhoneId = item.myPhone,
                    phoneFromSecondId = phoneFromSecondId,
                    contactId = originalContact?.id, // Use contact's ID if available
                    name = originalContact?.name
                        ?: PhoneNumbers.normalizeE164(phoneFromSecondId), // Use contact's name, or normalized phone as fallback
                    isUnnamedContact = originalContact == null,
                    initials = originalContact?.initials,
                    lastMessage = item.lastMessage,
                    lastMessageDate = lastMessageDate,
                    isUnreadMessage = !item.isRead && item.isIncoming
                )
            }
            listState.copy(chats = chats)
        }
    }
}
