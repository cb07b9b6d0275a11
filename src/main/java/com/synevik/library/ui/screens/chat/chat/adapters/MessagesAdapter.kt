/*
 * Backs the chat message list with an ordered list of MessageModel plus an optional loading row at
 * the end, hands view creation to ChatViewHolderFactory and binds each holder by its kind.
 * updateMessages matches incoming messages to current ones by id, by uuid or by an optimistic
 * sending match and puts unmatched messages in front. applyDiff then swaps the list in and
 * dispatches the DiffUtil changes. The adapter also answers MarginItemDecoration, spacing rows by
 * their grouping position.
 */
package com.synevik.library.ui.screens.chat.chat.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.ui.models.messages.HCPosition
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.ui.screens.chat.chat.adapters.holders.ProgressHolder
import com.synevik.library.ui.screens.chat.chat.adapters.holders.SystemHolder
import com.synevik.library.ui.screens.chat.chat.adapters.holders.base.BaseHolder
import com.synevik.library.utils.constants.isValidId
import com.synevik.library.utils.diff_utils.MessagesListDiffUtilCallback
import com.synevik.library.utils.extensions.dpToPxInt
import com.synevik.library.utils.extensions.setLinkListeners
import com.synevik.library.utils.views.divider.MarginItemDecoration

internal class MessagesAdapter(
    private val parent: ViewGroup,
    private val firstItemSpaced: Boolean,
    private val chatViewHolderFactory: ChatViewHolderFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MarginItemDecoration.Listener {

    companion object {

        /**
         * Returns the first index whose valid id or non-blank uuid equals the model's, or -1 if
         * none does. With isOptimistic, a current message and an incoming one that are both still
         * sending also match, but only at index 0; such a match at index 2 is ignored and the scan
         * goes on.
         */
        private fun findMatchingIndex(
            model: MessageModel,
            list: List<MessageModel>,
            isOptimistic: Boolean
        ): Int {
            list.forEachIndexed { index, listModel ->
                val matchingById = listModel.id.isValidId() && listModel.id == model.id
                val matchingByUuid = listModel.uuid.isNotBlank() && listModel.uuid == model.uuid
                val matchingByIdOrUuid = matchingById || matchingByUuid

                val matchingSendingMessage = !matchingByIdOrUuid &&
                        isOptimistic &&
                        listModel.isSending() &&
                        model.isSending()

                if (matchingByIdOrUuid) return index
                // A sending-message match only counts at the first position
                if (matchingSendingMessage && index == 0) return 0
            }
            return -1
        }

        /**
         * Replaces the model at index with a copy whose position is NONE, keeping the list size
         * the same; an index past the end does nothing.
         */
        private fun resetModelAt(list: ArrayList<MessageModel>, index: Int) {
            val model = list.getOrNull(index)
            if (model != null) {
                val m = model.copy(position = HCPosition.NONE)
                list.removeAt(index)
                list.add(index, m)
            }
        }
    }

    private val messages = ArrayList<MessageModel>()
    private var loadingVisible = false

    /**
     * compareTo(false) is 1 when the loading row is shown and 0 otherwise, so 5 messages with
     * loading visible give 6 items.
     */
    override fun getItemCount(): Int = messages.size + loadingVisible.compareTo(false)

    override fun getItemViewType(position: Int): Int {
        return when {
            // The loading row always takes the position right after the last message.
            loadingVisible && position == itemCount - 1 -> MessageTypes.LOADING.value
            else -> messages.getOrNull(position)?.type?.value ?: MessageTypes.NONE.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return chatViewHolderFactory.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProgressHolder -> {
                holder.progressIndicator?.apply {
                    setIndicatorColor(holder.themeController.getColor("chatArea.progressViewsColor"))
                }
            }
            else -> {
                // A position with no model behind it binds nothing.
                messages.getOrNull(position)?.let { model ->
                    when (holder) {
                        is SystemHolder -> {
                            holder.textView.apply {
                                setLinkListeners(
                                    onEmail = holder::onEmailLinkClicked,
                                    onPhone = holder::onPhoneLinkClicked,
                                    onLink = { }
                                )
                                // Shows the value of a leading System part and falls back to the
                                // message text.
                                text = (model.parts.firstOrNull() as? MessagePart.System)?.value ?: model.text
                                setTextColor(
                                    holder.themeController.getColor("chatArea.systemMessageColor")
                                )
                            }
                        }

                        is BaseHolder -> holder.bindMessage(
                            message = model,
                            firstItemVisible = model.isFirstItemVisible,
                            position = model.position
                        )
                    }
                }
            }
        }
    }

    fun updateMessages(messages: List<MessageModel>, isOptimistic: Boolean) {
        val currentMessages = this.messages
        // Merges go into this copy, so messages still holds the old rows when applyDiff compares
        // them with the new list.
        val sourceMessages = ArrayList(currentMessages)

        val newMessages = ArrayList<MessageModel>()

        messages.forEachIndexed { _, it ->
            val currentIndex = findMatchingIndex(it, currentMessages, isOptimistic)

            when {
                // A match at index i is merged in place, and the row at i + 1 gets its position
                // reset to NONE. For example, with current [A, B] and incoming A', A is merged at
                // 0 and B is reset.
                currentIndex in 0..itemCount -> {
                    val oldModel = sourceMessages[currentIndex]
                    val newModel = oldModel.merge(it)
                    sourceMessages[currentIndex] = newModel
                    val initiateIndex = currentIndex + 1
                    resetModelAt(sourceMessages, initiateIndex)
                }

                else -> {
                    newMessages.add(it)
                }
            }
        }

        // If every incoming message matched, the merged copy is applied. Otherwise the new
        // messages go before the merged copy and the second row is reset: current [A, B] and
        // incoming [C] give [C, A, B], with A's position set to NONE.
        if (newMessages.isEmpty()) {
            applyDiff(sourceMessages)
        } else {
            val mergedList = ArrayList<MessageModel>()
            mergedList.addAll(newMessages)
            mergedList.addAll(sourceMessages)
            resetModelAt(mergedList, 1)
            applyDiff(mergedList)
        }
    }

    /**
     * The loading row's index equals messages.size, so showing or hiding it notifies only that
     * position, and only when the flag actually changes.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (loadingVisible != visible) {
            loadingVisible = visible
            if (loadingVisible) {
                notifyItemInserted(messages.size)
            } else {
                notifyItemRemoved(messages.size)
            }
        } else if (visible && loadingVisible != visible) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * The diff is calculated while messages still holds the old rows, because the callback is
     * given that same list; only after that are the contents replaced and the updates dispatched.
     */
    private fun applyDiff(newMessages: List<MessageModel>) {
        val diff = DiffUtil.calculateDiff(
            MessagesListDiffUtilCallback(oldList = messages, newList = newMessages)
        )
        messages.clear()
        messages.addAll(newMessages)
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /**
     * size is used as a row index. Non-system rows in the MIDDLE or LAST position get 3dp above
     * them and other non-system rows get 10dp; system rows and indexes past the end get 0.
     */
    override fun getTopMargin(size: Int): Int {
        val message: MessageModel? = try {
            messages.getOrNull(size) // To prevent IOBE
        } catch (e: Exception) {
            null
        }

        message?.let {
            if (message.type != MessageTypes.SYSTEM) {
                return when (message.position) {
                    HCPosition.MIDDLE,
                    HCPosition.LAST -> parent.context.dpToPxInt(3)
                    else -> parent.context.dpToPxInt(10)
                }
            }
        }

        return 0
    }

    override fun getBottomMargin(size: Int): Int {
        return when {
            // Only row 0 gets bottom space: 28dp when firstItemSpaced is set, otherwise 10dp.
            firstItemSpaced && size == 0 -> parent.context.dpToPxInt(28)
            !firstItemSpaced && size == 0 -> parent.context.dpToPxInt(10)
            else -> 0
        }
    }

    /**
     * The default, left and right margins are 0 for every row.
     */
    override fun getDefaultMargin(size: Int): Int {
        return 0
    }

    override fun getLeftMargin(size: Int): Int {
        return 0
    }

    override fun getRightMargin(size: Int): Int {
        return 0
    }
}
