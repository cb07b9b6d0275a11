package com.synevik.library.ui.screens.chat.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.synevik.library.core.HcNotificationResultReceiver
import com.synevik.library.repository.models.push.HCPushDataModel

class HcChatFragmentNotificationReceiver(
    private val fragment: HcChatFragment
) : HcNotificationResultReceiver(null) {

    override fun onReceive(context: Context, intent: Intent) {
        val data = intent.getParcelableExtra<HCPushDataModel>(
            "data"
        ) ?: return

        with(fragment.viewModel) {
            val receivedChatId = data.chatId
            val currentChatId = getCurrentChatId()

            // Check if we have a current chat loaded and the push we received is meant for that chat
            if (currentChatId > 0 && receivedChatId == currentChatId) {
                // Report the push as cancelled
                resultCode = Activity.RESULT_CANCELED
            }
        }
    }
}
