/*
 * Binds an incoming message row: its text, its time and a container of attachment thumbnails. Each
 * attachment gets its own inflated image view, and its loader stays visible until
 * MmsRequestListener reacts to Glide finishing the load. Tapping an image hands that attachment to
 * the video click listener.
 */
package com.velrato.feature_second_phone_chats.common.adapters

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_second_phone_chats.common.domain.ChatMsg
import com.velrato.feature_second_phone_chats.databinding.ItemChatMmsImageBinding
import com.velrato.feature_second_phone_chats.databinding.ItemChatMsgIncomingBinding
import com.velrato.feature_second_phone_chats.details.presentation.MessageClickListener
import com.bumptech.glide.Glide

class MsgIncomingVH(
    private val binding: ItemChatMsgIncomingBinding,
    private val inflater: LayoutInflater
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(chatMsg: ChatMsg, videoClickListener: MessageClickListener) {
        val text = chatMsg.text
        val attachments = chatMsg.attachments
        binding.msg.text = text.ifEmpty { "    " }
        binding.timeText.text = chatMsg.formattedDate
        // The text view is hidden only for messages that have attachments but no text. An empty
        // message with no attachments still shows, holding the four-space filler set above.
        binding.msg.isVisible = !(text.isEmpty() && attachments.isNotEmpty())

        // Holders are recycled, so earlier thumbnails are cleared first. Without this, images
        // would pile up across binds.
        binding.mmsContainer.removeAllViews()
        for (mms in attachments) {
            ItemChatMmsImageBinding.inflate(inflater, binding.mmsContainer, false).run {
                loader.visibility = View.VISIBLE
                playImg.visibility = View.GONE
                // Loading through the row's root ties the request to that view's lifecycle.
                Glide.with(binding.root).load(mms.url).listener(MmsRequestListener(this, mms)).into(image)
                image.setOnClickListener {
                    videoClickListener.onClick(mms)
                }

                binding.mmsContainer.addView(root)
            }
        }

        binding.mmsContainer.isVisible = attachments.isNotEmpty()
    }

    companion object {
        const val viewTypeIncoming = 0
    }
}
