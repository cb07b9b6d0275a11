/*
 * Binds a regular chat message into a bubble. The base binding runs first to set the message,
 * user, time, status and avatar. The message text and parts are then rendered into an
 * HcMessageView, and the bubble and time views are colored from the theme. Every interaction
 * inside the message view goes to the shared MessagesListener through an anonymous listener that
 * is rebuilt on each bind, and link and video events are tagged with the message's broadcast type
 * and id.
 */
package com.synevik.library.ui.screens.chat.chat.adapters.holders

import android.graphics.Color
import android.view.View
import com.velrato.feature_header.FragmentFunction
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.R
import com.synevik.library.ui.models.messages.HCPosition
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.screens.chat.chat.adapters.MessagesListener
import com.synevik.library.ui.screens.chat.chat.adapters.holders.base.BaseHolder
import com.synevik.library.utils.image.ImageContainerHolder
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.Link
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.messages.HcMessageView

class ContentHolder(
    view: View,
    themeController: ThemeController,
    outgoing: Boolean,
    listener: MessagesListener
) : BaseHolder(view, themeController, outgoing, listener), ImageContainerHolder {

    val messageView: HcMessageView = view.findViewById(R.id.message)

    override fun bindMessage(
        message: MessageModel,
        nextCompact: Boolean,
        position: HCPosition
    ) {
        // This call must come first because it stores message and user, which the image and part
        // callbacks below read.
        super.bindMessage(message, nextCompact, position)

        messageView.apply {
            author = outgoing
            isPrivate = message.isPrivate
            // Link, video and image callbacks use the message captured at this bind, while the
            // article-action, part and removal callbacks read the holder's current message when
            // they fire.
            textListener = object : HcMessageView.Listener {
                override fun onLinkClick(link: Link) {
                    listener.onLinkClicked(link, message.broadcast?.type, message.broadcast?.id)
                }
                override fun onLinkLongClick(link: Link) {
                    listener.onLinkLongClicked(link, message.broadcast?.type, message.broadcast?.id)
                }

                override fun onArticleClick(article: MessageModel.Article) {
                    listener.onArticleClick(article)
                }

                override fun onVideoClick(model: VideoPreviewModel?) {
                    // A missing preview model is ignored rather than forwarded.
                    model ?: return
                    listener.onVideoPreviewClick(
                        model = model,
                        broadcastType = message.broadcast?.type,
                        broadcastId = message.broadcast?.id
                    )
                }

                override fun onActionRequested(action: String?, callback: FragmentFunction) {
                    listener.onDownloadRequest(action, callback)
                }

                override fun onFileLongClick(file: MessagePart.File) {
                    listener.onFileClick(file)
                }

                override fun onImageClick(imageId: String?, uri: SUri?) {
                    listener.onUriClick(user?.name, imageId, uri, message)
                }

                override fun onArticleAction(index: Int, callback: FragmentFunction) {
                    // The article index is sent as the reaction id, and with no bound message the
                    // id sent is -1.
                    listener.onReactionRequest(this@ContentHolder.message?.id ?: -1, index, callback)
                }

                override fun onPartLongClick(part: MessagePart?) {
                    this@ContentHolder.message?.let {
                        listener.onMessagePartClick(user?.name, it, part)
                    }
                }

                // removed tells the screen whether the last part was dropped, and nothing is
                // reported before a message is bound.
                override fun onRemovedLastPart(removed: Boolean) {
                    this@ContentHolder.message?.let {
                        listener.onMessageToggled(it, removed)
                    }
                }
            }
            this.themeController = this@ContentHolder.themeController
            // Rendering fills messageView.parts, which the bubble color check below depends on.
            renderParts(message.text, message.parts)
            this.themeController = this@ContentHolder.themeController
        }

        // Фон бабла: прозрачный для одиночного эмодзи, иначе по направлению сообщения
        val bubbleColor = when {
            // For example, a message whose only part is one Emoji gets a transparent bubble, while
            // two parts or a single text part get the directional color.
            messageView.parts.size == 1 && messageView.parts.first() is MessagePart.Emoji -> Color.TRANSPARENT
            message.isOutgoing() -> themeController.getColor("chatArea.outcomingBubbleColor")
            else -> themeController.getColor("chatArea.incomingBubbleColor")
        }
        bubble.setBackgroundColor(bubbleColor)

        timeText.setTextColor(themeController.getColor("chatArea.systemMessageColor"))
        val timeColor = themeController.getColor("chatArea.timeTextColor")
        timeTextView.setTextColor(timeColor)

        // The lock icon shares the time text color.
        lockIcon.setColorFilter(timeColor)
    }

    companion object {
        const val viewType = 0
    }
}
