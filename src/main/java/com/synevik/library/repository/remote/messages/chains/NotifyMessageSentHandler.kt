package com.synevik.library.repository.remote.messages.chains

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.synevik.library.R
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToSendModelMapper
import com.synevik.library.repository.models.push.HCPushDataModel
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.extensions.sendUnreadCountBroadcast
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class NotifyMessageSentHandler(val context: Context): BaseMessageHandler() {

    override suspend fun handle(
        message: MessageOutModel,
        flow: MutableSharedFlow<MessagesSender.SendEvent>,
        owner: LifecycleOwner,
    ): Boolean {
        val sentMessage = MessageOutModelToSendModelMapper().map(message)
        context.sendUnreadCountBroadcast(
            HCPushDataModel(
                type = HCPushDataModel.PushType.REPLY,
                title = "",
                text = context.getString(R.string.hc_got_new_message),
                senderName = sentMessage.senderName,
                senderId = sentMessage.senderType,
                chatId = message.chatId
            )
        )
        return true
    }

}
