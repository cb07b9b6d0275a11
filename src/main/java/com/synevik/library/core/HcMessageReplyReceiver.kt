/*
 * Broadcast receiver for replies typed into a notification. It reads the reply text, chat id and
 * broadcast flag from the intent, marks the chat read, then sends the text through the customer
 * MessagesSender. Both dependencies are resolved lazily, under a lock, from the library's Koin
 * instance. The work is launched on the MessagesSender, so it continues after onReceive returns.
 */
package com.synevik.library.core

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.use_cases.HcReadChatUseCase
import com.synevik.library.utils.hcKoin
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.named

class HcMessageReplyReceiver : BroadcastReceiver(), KoinComponent {

    private val customerQualifier = named("customer")

    private val messagesSenderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) {
            component.scope.get<MessagesSender>(qualifier = customerQualifier)
        } else {
            hcKoin().get<MessagesSender>(qualifier = customerQualifier)
        }
    }

    private val readChatUseCaseLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) {
            component.scope.get<HcReadChatUseCase>()
        } else {
            hcKoin().get<HcReadChatUseCase>()
        }
    }

    override fun getKoin(): Koin {
        return hcKoin()
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // Any other action is ignored.
        if (intent.action == "com.synevik.library.ACTION_MESSAGE_REPLY") {
            val replyText =
                RemoteInput.getResultsFromIntent(intent)?.getString("HC_EXTRA_TEXT_REPLY")
            // Missing extras fall back to chat id 0 and a false broadcast flag.
            val itemId = intent.getIntExtra("HC_EXTRA_ITEM_ID", 0)
            val isBroadcast = intent.getBooleanExtra("HC_IS_BROADCAST", false)
            // Without RemoteInput results or the HC_EXTRA_TEXT_REPLY key, nothing is marked read
            // or sent.
            if (replyText != null) {
                messagesSenderLazy.value.launch {
                    // Marking read happens first and the send follows in the same coroutine, only
                    // after the read call returns.
                    readChat(itemId, isBroadcast)
                    messagesSenderLazy.value.sendWithDefaults(
                        chatId = itemId,
                        text = replyText,
                        isPreview = isBroadcast
                    )
                }
            }
        }
    }

    /**
     * Exceptions are logged and not rethrown, so a failed read never stops the send that follows
     * it.
     */
    private suspend fun readChat(itemId: Int, isBroadcast: Boolean) {
        try {
            readChatUseCaseLazy.value.readChat(itemId, isBroadcast)
        } catch (e: Exception) {
            Log.e("HcMessageSenderService", "Read chat action", e)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
