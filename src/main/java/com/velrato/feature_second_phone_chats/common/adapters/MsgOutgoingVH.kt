/*
 * Binds an outgoing message row whose look depends on its MsgStatus. Sending shows a progress
 * indicator. Error and ErrorBalance show an error line and make the row clickable. Only Sent shows
 * the date. A long press always passes the message to the delete listener.
 */
package com.velrato.feature_second_phone_chats.common.adapters

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone_chats.R
import com.velrato.feature_second_phone_chats.common.domain.ChatMsg
import com.velrato.feature_second_phone_chats.databinding.ItemChatMsgOutgoingBinding
import com.velrato.feature_second_phone_chats.details.presentation.MessageClickListener

class MsgOutgoingVH(
    private val binding: ItemChatMsgOutgoingBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(chatMsg: ChatMsg, listener: MessageClickListener, deleteListener: MessageClickListener) {
        binding.messageText.text = chatMsg.text
        binding.msgDate.text = chatMsg.formattedDate
        binding.sendingProgress.isVisible = chatMsg.status == ChatMsg.MsgStatus.Sending
        binding.errorMsg.isVisible = chatMsg.status is ChatMsg.MsgStatus.Error || chatMsg.status == ChatMsg.MsgStatus.ErrorBalance
        // An Error uses its own message when it is non-null and falls back to the generic
        // failed-send text otherwise. The else branch only fills an error view that is hidden.
        binding.errorMsg.text = when (chatMsg.status) {
            is ChatMsg.MsgStatus.Error -> (chatMsg.status as ChatMsg.MsgStatus.Error).message ?: binding.root.context.getString(R.string.failed_send)
            is ChatMsg.MsgStatus.ErrorBalance -> binding.root.context.getString(R.string.failed_send_balance)
            else -> binding.root.context.getString(R.string.failed_send)
        }
        // INVISIBLE rather than GONE keeps the date's space reserved, so the bubble does not
        // change size as the status moves to Sent.
        binding.msgDate.visibility = if (chatMsg.status == ChatMsg.MsgStatus.Sent) View.VISIBLE else View.INVISIBLE
        // The click listener is cleared in the other branch because a recycled holder may still
        // carry one from an earlier failed message.
        if (chatMsg.status is ChatMsg.MsgStatus.Error || chatMsg.status == ChatMsg.MsgStatus.ErrorBalance) {
            binding.root.setOnClickListener { listener.onClick(chatMsg) }
        } else {
            binding.root.setOnClickListener(null)
        }
        binding.root.setOnLongClickListener {
            deleteListener.onClick(chatMsg)
            // Returning true consumes the long press, so no click fires after it.
            true
        }
    }
}
