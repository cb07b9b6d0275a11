/*
 * Renders a chat as a mixed list in which String items are date headers and ChatMsg items are
 * messages. The DiffUtil callback lets ListAdapter work out minimal row changes whenever a new
 * list is submitted. getItemViewType picks an incoming, outgoing or date layout,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder gives each holder its item
 * plus the listeners it uses. Incoming rows receive the video click listener, and outgoing rows
 * receive the error and delete listeners.
 */
package com.velrato.feature_second_phone_chats.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone_chats.common.domain.ChatMsg
import com.velrato.feature_second_phone_chats.databinding.ItemChatDateBinding
import com.velrato.feature_second_phone_chats.databinding.ItemChatMsgIncomingBinding
import com.velrato.feature_second_phone_chats.databinding.ItemChatMsgOutgoingBinding
import com.velrato.feature_second_phone_chats.details.presentation.MessageClickListener

class MessagesAdapter(
    private val layoutInflater: LayoutInflater,
    private val onErrorMsgListener: MessageClickListener,
    private val onDeleteMsgListener: MessageClickListener,
    private val videoClickListener: MessageClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is String && newItem is String -> oldItem == newItem
            oldItem is ChatMsg && newItem is ChatMsg -> {
                // An id of -1 on either side counts as unset, so identity falls back to localId.
                // For example, an old id of -1 and a new id of 42 are compared by localId, so the
                // row survives the id change as long as localId matches.
                if (oldItem.id != -1 && newItem.id != -1) oldItem.id == newItem.id
                else oldItem.localId == newItem.localId
            }
            else -> false
        }
    }

    /**
     * Relies on ChatMsg's equals, so a row is rebound whenever equals reports a difference. A
     * String paired with a ChatMsg is never considered the same.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is String && newItem is String -> oldItem == newItem
            oldItem is ChatMsg && newItem is ChatMsg -> oldItem == newItem
            else -> false
        }
    }
}) {

    // Any item that is not a ChatMsg, in practice a date String, maps to the date layout.
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ChatMsg -> if (item.isIncoming) VIEW_TYPE_INCOMING else VIEW_TYPE_OUTGOING
            else -> VIEW_TYPE_DATE
        }
    }

    // A row is bound only when the holder type and the item type agree. A mismatched pair is left
    // unbound instead of throwing.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is MsgIncomingVH && item is ChatMsg) {
            holder.bind(item, videoClickListener)
        } else if (holder is MsgOutgoingVH && item is ChatMsg) {
            holder.bind(item, onErrorMsgListener, onDeleteMsgListener)
        } else if (holder is MsgDateVH && item is String) {
            holder.bind(item)
        }
    }

    // Unknown view types fall through to the date holder. The incoming holder also receives the
    // inflater because it inflates its own attachment views.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_INCOMING -> {
                MsgIncomingVH(ItemChatMsgIncomingBinding.inflate(layoutInflater, parent, false), layoutInflater)
            }
            VIEW_TYPE_OUTGOING -> {
                MsgOutgoingVH(ItemChatMsgOutgoingBinding.inflate(layoutInflater, parent, false))
            }
            else -> {
                MsgDateVH(ItemChatDateBinding.inflate(layoutInflater, parent, false))
            }
        }
    }

    // These values only need to differ from one another. They are private to this adapter.
    companion object {
        private const val VIEW_TYPE_OUTGOING = 1
        private const val VIEW_TYPE_INCOMING = 2
        private const val VIEW_TYPE_DATE = 3
    }
}
