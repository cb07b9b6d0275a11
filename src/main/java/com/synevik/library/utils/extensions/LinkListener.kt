/*
 * Receives taps and long presses on message links, along with the broadcast message type and an
 * optional index of the link.
 */
package com.synevik.library.utils.extensions

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.uri.Link

interface LinkListener {
    fun onLinkClicked(link: Link, messageType: MessageModel.Broadcast.Type, messageLinkIndex: Int?)
    fun onLinkLongClicked(link: Link, messageType: MessageModel.Broadcast.Type, messageLinkIndex: Int?)
}
