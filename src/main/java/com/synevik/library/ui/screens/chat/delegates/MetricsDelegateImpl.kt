/*
 * Reports broadcast metrics (a broadcast is a manual or auto message) for opens, clicks and
 * replies to the API. Each call launches a coroutine on the SDK scope that the class delegates to,
 * picks the manual or auto endpoint by type, and sends nothing for any other type. Opened and
 * replied read the shared `broadcast` property, so a caller must assign it before calling them;
 * clicked takes its type and id as arguments instead. Failures are caught and only printed, so a
 * failed report never reaches the caller.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.repository.use_cases.HcSetAutoMessageClickedUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageOpenedUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageRepliedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageClickedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageOpenedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageRepliedUseCase
import com.synevik.library.ui.models.messages.MessageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MetricsDelegateImpl(
    sdkCoroutineScope: CoroutineScope,
    private val setManualMessageClickedUseCase: HcSetManualMessageClickedUseCase,
    private val setAutoMessageClickedUseCase: HcSetAutoMessageClickedUseCase,
    private val setManualMessageOpenedUseCase: HcSetManualMessageOpenedUseCase,
    private val setAutoMessageOpenedUseCase: HcSetAutoMessageOpenedUseCase,
    private val setManualMessageRepliedUseCase: HcSetManualMessageRepliedUseCase,
    private val setAutoMessageRepliedUseCase: HcSetAutoMessageRepliedUseCase,
) : MetricDelegate, CoroutineScope by sdkCoroutineScope {

    // Broadcast the current chat was opened from; id -1 and type NONE when there is none
    var broadcast = MessageModel.Broadcast(-1, MessageModel.Broadcast.Type.NONE)

    /**
     * Returns at once without waiting for the request. `broadcast` is read when the coroutine
     * runs, not when this is called, so a later reassignment can change what is reported.
     */
    fun setBroadcastChatOpened() {
        launch {
            try {
                // With the default NONE type this falls through to `else`, so nothing is sent
                // until `broadcast` is set to MANUAL or AUTO.
                when (broadcast.type) {
                    MessageModel.Broadcast.Type.MANUAL -> {
                        setManualMessageOpenedUseCase.repository.api.openManualMessageAsync(broadcast.id)
                    }

                    MessageModel.Broadcast.Type.AUTO -> {
                        setAutoMessageOpenedUseCase.repository.api.openAutoMessageAsync(broadcast.id)
                    }

                    else -> null
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    fun setBroadcastMessageClicked(
        type: MessageModel.Broadcast.Type?,
        id: Int?
    ) {
        // A null id or type returns before any coroutine is launched.
        id ?: return
        type ?: return

        launch {
            try {
                // Uses the arguments rather than `broadcast`, so a click can be reported for a
                // message other than the one the chat was opened from.
                when (type) {
                    MessageModel.Broadcast.Type.MANUAL -> {
                        setManualMessageClickedUseCase.repository.api.setManualMessageClickedAsync(id)
                    }

                    MessageModel.Broadcast.Type.AUTO -> {
                        setAutoMessageClickedUseCase.repository.api.setAutoMessageClickedAsync(id)
                    }

                    else -> null
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Follows the same rules as the opened report: it needs `broadcast` set first and sends
     * nothing for NONE.
     */
    fun setBroadcastMessageReplied() {
        launch {
            try {
                when (broadcast.type) {
                    MessageModel.Broadcast.Type.MANUAL -> {
                        setManualMessageRepliedUseCase.repository.api.setManualMessageRepliedAsync(broadcast.id)
                    }

                    MessageModel.Broadcast.Type.AUTO -> {
                        setAutoMessageRepliedUseCase.repository.api.setAutoMessageRepliedAsync(broadcast.id)
                    }

                    else -> null
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

}
