/*
 * Handles messages inserted at position 0 of the chat adapter. If the list is already at the
 * bottom, it calls l0(0). Otherwise, when the first message is from an agent, it raises the unread
 * count on the scroll-down button.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.ui.models.messages.MessageModel

class HcChatFragmentMessagesObserver(
    private val fragment: HcChatFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Insertions at any other position return early.
        if (positionStart != 0) return
        val hasIncomingMessage = fragment.messagesAdapter.messages.firstOrNull()
            ?.from == MessageModel.From.AGENT
        with(fragment.binding!!) {
            // With a range of 2000, a height of 800 and an offset of 1195, 1205 > 1200, so this
            // counts as at the bottom; 10 px is the tolerance.
            val verticalOffset = messagesList.computeVerticalScrollOffset()
            val verticalRange = messagesList.computeVerticalScrollRange()
            val viewHeight = messagesList.height
            // Stay at the bottom when the list is already scrolled there
            if (verticalOffset + 10 > verticalRange - viewHeight) {
                messagesList.l0(0)
            } else if (hasIncomingMessage) {
                // The count adds the whole inserted range, so 2 unread plus 3 inserted gives 5.
                fabDown.unreadCount += itemCount
                fabDown.setNumber(fabDown.unreadCount)
                fabDown.refresh()
            }
        }
    }
}
