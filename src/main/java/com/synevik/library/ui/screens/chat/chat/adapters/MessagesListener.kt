/*
 * Callback contract between message view holders and the chat screen: holders ask it to resolve
 * the users behind a message and pass it taps, long taps, downloads and reactions, and it inherits
 * link handling from LinkListener.
 */
package com.synevik.library.ui.screens.chat.chat.adapters

import com.velrato.feature_header.FragmentFunction
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.extensions.LinkListener
import com.synevik.library.utils.uri.SUri

interface MessagesListener : LinkListener {
    /**
     * userId may be null, and a null result leaves the holder without a user, so avatar initials
     * fall back to "?" and the author name stays hidden.
     */
    fun getUserById(userId: Int?): HcUserModel?
    fun getCustomer(): HcUserModel?
    fun onVideoPreviewClick(model: VideoPreviewModel, broadcastType: MessageModel.Broadcast.Type?, broadcastId: Int?)
    fun onDownloadRequest(action: String?, callback: (isSuccess: Boolean) -> Unit)
    fun onReactionRequest(messageId: Int, reactionId: Int, callback: FragmentFunction)
    fun onUriClick(fileName: String?, imageId: String?, uri: SUri?, message: MessageModel)
    fun onArticleClick(article: MessageModel.Article)
    fun onFileClick(file: MessagePart.File)
    fun onMessagePartClick(userName: String?, message: MessageModel, part: MessagePart?)
    fun onMessageToggled(message: MessageModel, toggled: Boolean)
    fun onRetryClick()
}
