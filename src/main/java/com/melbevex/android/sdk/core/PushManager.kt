/*
 * Tracks push-token register and unregister requests and incoming push feedback. These are sent to
 * GWConnection as JSON while the client is logged in, and queued (at most 16) otherwise. Each
 * request gets a random UUID that keys both its callback and its timeout future. A server Result,
 * the timeout, eviction from a full queue, or a Disconnected state removes the callback before
 * reporting to it on VICore.callbackExecutor. Most work is posted to VoxExecutor, and client state
 * changes arrive through handleClientState.
 */
package com.melbevex.android.sdk.core

import com.melbevex.android.sdk.core.logging.Logger
import com.melbevex.android.sdk.core.proto.MessageProto
import com.melbevex.android.sdk.core.proto.MessagePushProto
import com.melbevex.android.sdk.core.signaling.GWConnection
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue
import java.util.UUID
import java.util.concurrent.ScheduledFuture

internal class PushManager {

    private companion object {
        /**
         * Delay passed to VoxExecutor.schedule after which a sent request's callback fails with
         * Timeout.
         */
        private const val PUSH_TOKEN_TIMEOUT: Long = 10000
        /**
         * Capacity of the queue; adding a 17th message first evicts the oldest.
         */
        private const val MAX_PUSH_REQUESTS = 16
    }

    /**
     * Messages waiting for LoggedIn, drained in FIFO order by sendAll.
     */
    private val pushMessagesQueue = LinkedList<MessagePushProto>()
    /**
     * Callbacks of pending requests keyed by request UUID; a request made with a null callback has
     * no entry.
     */
    private val pushTokenResults = HashMap<String, RegisterPushTokenCallback>()
    /**
     * Keyed by the same UUIDs; an entry exists only after send has run for that request, not while
     * it is queued.
     */
    private val pushTokenTimeouts = HashMap<String, ScheduledFuture<*>>()

    /**
     * Starts as Disconnected, so requests made before login are queued.
     */
    private var clientState: ClientState? = ClientState.Disconnected

    @Suppress("LiftReturnOrAssignment")
    internal fun registerPushToken(pushConfig: PushConfig, callback: RegisterPushTokenCallback?) {
        // An empty token fails at once with InvalidToken and creates no request or UUID.
        if (pushConfig.token.isEmpty()) {
            VICore.callbackExecutor.execute {
                val error = PushTokenError.InvalidToken
                Logger.e("Invoke RegisterPushTokenCallback onFailure - $error")
                callback?.onFailure(error)
            }
            return
        }

        // Registration and queue changes happen in tasks posted to VoxExecutor.
        VoxExecutor.execute { doRegisterPushToken(callback, pushConfig) }
    }

    @Suppress("LiftReturnOrAssignment")
    internal fun unregisterPushToken(pushConfig: PushConfig, callback: RegisterPushTokenCallback?) {
        if (pushConfig.token.isEmpty()) {
            VICore.callbackExecutor.execute {
                val error = PushTokenError.InvalidToken
                Logger.e("Invoke RegisterPushTokenCallback onFailure - $error")
                callback?.onFailure(error)
            }
            return
        }

        VoxExecutor.execute { doUnregisterPushToken(callback, pushConfig) }
    }

    internal fun handlePushNotification(notification: Map<String, String>) {
        VoxExecutor.execute { handlePushNotificationAsync(notification) }
    }

    internal fun handleClientState(state: ClientState) {
        VoxExecutor.execute { applyClientState(state) }
    }

    /**
     * The UUID clears the request's timeout and takes its callback; a Result whose UUID was
     * already resolved by timeout, eviction or disconnect finds no callback and is ignored.
     */
    internal fun handleMessage(message: MessagePushProto.Result) {
        cancelAndRemoveTimeoutFuture(message.requestUuid)
        pushTokenResults.remove(message.requestUuid)?.let {
            VICore.callbackExecutor.execute {
                dispatchRegisterResult(message, it)
            }
        }
    }

    private fun handlePushNotificationAsync(notification: Map<String, String>) {
        // Only the payload under the "melbevex" key is handled; it is itself a JSON object string.
        val message = notification["melbevex"]
        if (message == null) {
            Logger.e("PushManager: handlePushNotification: invalid message (not melbevex)")
            return
        }

        // Feedback is queued like a request but carries no callback, so its reply reports to
        // nobody.
        val pushFeedbackMessage = CoreJSONConverter.createPushFeedbackMessage(message)
        pushFeedbackMessage?.let {
            addPushMessageToQueue(MessagePushProto.PushFeedback(pushFeedbackMessage))
        } ?: run {
            Logger.e("PushManager: handlePushNotification: failed to parse message")
        }
    }

    private fun check(config: PushConfig, block: () -> Any) {
        if (!config.token.isNotEmpty()) {
            throw IllegalArgumentException(block().toString())
        }
    }

    /**
     * Only messages with a requestUuid get a timeout, and the timer starts at send time, so time
     * spent queued does not count.
     */
    private fun send(message: MessagePushProto) {
        message.requestUuid?.run {
            createTimeoutFutureForRequest(this)
        }
        // Serialized as the MessageProto base type; if serialization gives null nothing is sent,
        // yet the timeout already runs, so the callback later gets Timeout.
        CoreJSONConverter.serializeMessage<MessageProto>(message)?.let {
            GWConnection.sendMessage(it, null)
        }
    }

    private fun addPushMessageToQueue(pushMessage: MessagePushProto) {
        if (pushMessagesQueue.size == MAX_PUSH_REQUESTS) {
            // The queue is full: drop the oldest request and fail its callback.
            Logger.e("PushManager: addPushMessageToQueue: already contains max number of requests, cancelling the first in the list")
            pushMessagesQueue.poll()?.requestUuid?.let { pushRequestId ->
                cancelAndRemoveTimeoutFuture(pushRequestId)
                pushTokenResults.remove(pushRequestId)?.let {
                    VICore.callbackExecutor.execute {
                        failCancelled(it)
                    }
                }
            }
        }
        pushMessagesQueue.add(pushMessage)
        // When already logged in, the whole queue is flushed, this message included.
        if (clientState == ClientState.LoggedIn) {
            sendAll(pushMessagesQueue)
        }
    }

    private fun onPushTokenTimeout(pushRequestId: String) {
        // The future has already fired, so it is only removed, not cancelled.
        pushTokenTimeouts.remove(pushRequestId)
        pushTokenResults.remove(pushRequestId)?.let {
            VICore.callbackExecutor.execute {
                failWithTimeout(it)
            }
        }
    }

    private fun createTimeoutFutureForRequest(requestUuid: String) {
        pushTokenTimeouts[requestUuid] =
            VoxExecutor.schedule({ onPushTokenTimeout(requestUuid) }, PUSH_TOKEN_TIMEOUT)
    }

    private fun cancelAndRemoveTimeoutFuture(pushRequestId: String) {
        pushTokenTimeouts.remove(pushRequestId)?.let {
            Logger.i("PushManager: Request $pushRequestId canceled")
            // cancel(true) may interrupt the timeout task if it is already running.
            it.cancel(true)
        }
    }

    private fun applyClientState(state: ClientState) {
        clientState = state
        // States other than LoggedIn and Disconnected are only recorded.
        if (state == ClientState.LoggedIn) {
            sendAll(pushMessagesQueue)
        } else if (state == ClientState.Disconnected) {
            // Every pending callback fails with ConnectionClosed, but queued messages stay and are
            // sent on the next LoggedIn, where their replies find no callback.
            pushTokenResults.forEach {
                cancelAndRemoveTimeoutFuture(it.key)
                VICore.callbackExecutor.execute {
                    failConnectionClosed(it)
                }
            }
            pushTokenResults.clear()
        }
    }

    private fun doRegisterPushToken(callback: RegisterPushTokenCallback?, pushConfig: PushConfig) {
        // A fresh UUID pairs the server Result with this callback.
        val pushRequestId = UUID.randomUUID().toString()
        callback?.let {
            pushTokenResults[pushRequestId] = it
        }

        sendOrQueue(MessagePushProto.PushTokenCommand.RegisterPushToken(
            pushConfig.token,
            pushConfig.bundleId,
            pushRequestId
        ))
    }

    private fun doUnregisterPushToken(callback: RegisterPushTokenCallback?, pushConfig: PushConfig) {
        val pushRequestId = UUID.randomUUID().toString()
        callback?.let {
            pushTokenResults[pushRequestId] = it
        }

        sendOrQueue(MessagePushProto.PushTokenCommand.UnRegisterPushToken(
            pushConfig.token,
            pushConfig.bundleId,
            pushRequestId
        ))
    }

    private fun sendOrQueue(message: MessagePushProto) {
        if (clientState == ClientState.LoggedIn) {
            send(message)
        } else {
            addPushMessageToQueue(message)
        }
    }

    private fun sendAll(queue: Queue<MessagePushProto>) {
        // poll returns null once the queue is empty, which ends the sequence, so the queue is
        // empty afterwards.
        generateSequence { queue.poll() }.forEach { send(it) }
    }

    private fun failCancelled(callback: RegisterPushTokenCallback) {
        val error = PushTokenError.Cancelled
        Logger.w("Invoke RegisterPushTokenCallback onFailure - $error")
        callback.onFailure(error)
    }

    private fun failWithTimeout(callback: RegisterPushTokenCallback) {
        val error = PushTokenError.Timeout
        Logger.e("Invoke RegisterPushTokenCallback onFailure - $error")
        callback.onFailure(error)
    }

    /**
     * Takes a map entry because it is called from the forEach over pushTokenResults.
     */
    private fun failConnectionClosed(entry: Map.Entry<String, RegisterPushTokenCallback>) {
        val error = PushTokenError.ConnectionClosed
        Logger.e("Invoke RegisterPushTokenCallback onFailure - $error")
        entry.value.onFailure(error)
    }

    private fun dispatchRegisterResult(result: MessagePushProto.Result, callback: RegisterPushTokenCallback) {
        if (result.isSuccessful) {
            val message = "Invoke RegisterPushTokenCallback onSuccess"
            Logger.i(message)
            callback.onSuccess()
        } else {
            // Every unsuccessful Result is reported as InternalError.
            val error = PushTokenError.InternalError
            Logger.i("Invoke RegisterPushTokenCallback onFailure - $error")
            callback.onFailure(PushTokenError.InternalError)
        }
    }
}
