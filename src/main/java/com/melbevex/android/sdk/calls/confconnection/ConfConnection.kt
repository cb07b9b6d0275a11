/*
 * Keeps a WebSocket connection to one conference alive and moves its state changes onto a single
 * scheduled executor thread. After the socket opens it sends confInfo.random and waits for a Hello
 * message. Hello records myId, cancels any pending reconnect, flushes queued outgoing messages and
 * reports the connection opened; every other decoded message goes to the listener. When the
 * transport closes, a reconnect is scheduled after 3000 ms and repeats until a Hello arrives.
 * closeConnection shuts the executor down for good, after which the entry points do nothing.
 */
package com.melbevex.android.sdk.calls.confconnection

import com.melbevex.android.sdk.calls.CallsJSONConverter
import com.melbevex.android.sdk.calls.protoconf.MessageConfProto
import com.melbevex.android.sdk.core.logging.Logger
import com.melbevex.android.sdk.core.signaling.Transport
import com.melbevex.android.sdk.core.signaling.VoxWebSocket
import kotlinx.serialization.builtins.nullable
import okhttp3.Request
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class ConfConnection(
    private val conferenceId: String,
    private val confInfo: ConfInfo,
    private val listener: ConfConnectionListener
) {
    private companion object {
        /**
         * The delay in milliseconds between a transport close and the next reconnect attempt.
         */
        private const val RECONNECT_DELAY = 3000L
    }

    /**
     * A single thread, so the tasks that mutate the fields below run one at a time and in
     * submission order.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var transport: Transport? = null
    private val request: Request
    /**
     * Becomes true only when a Hello arrives. While it is false, sendMessage queues messages
     * instead of sending them.
     */
    private var readyForMessages: Boolean = false
    /**
     * Holds messages sent before Hello and messages whose transport send failed. They are resent
     * in order on the next Hello.
     */
    private val pendingMessagesForSend = mutableListOf<MessageConfProto>()
    private var reconnectFuture: ScheduledFuture<*>? = null
    /**
     * Null until the first Hello, then replaced by the me value of each later Hello.
     */
    internal var myId: String? = null
        private set

    /**
     * Built once from confInfo.url and reused by the first open and by every reconnect.
     */
    init {
        val builder = Request.Builder()
        builder.url(confInfo.url)
        request = builder.build()
    }

    private val confConnectionInfo: String
        get() = "ConfConnection[$conferenceId]"

    private fun onMessage(message: String) {
        // Tasks are not submitted after closeConnection has shut the executor down, since execute
        // would then reject them.
        if (!executor.isShutdown && !executor.isTerminated) {
            executor.execute {
                Logger.i("$confConnectionInfo: onMessage: $message")
                // A decoding failure and a JSON null both end up as null and are logged as one
                // error.
                val messageConf = try {
                    CallsJSONConverter.json.decodeFromString(MessageConfProto.serializer().nullable, message)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (messageConf == null) {
                    Logger.e("$confConnectionInfo: failed to deserialize conf message")
                    return@execute
                }
                when (messageConf) {
                    is MessageConfProto.Hello -> {
                        // A Hello proves the link works, so any scheduled reconnect is cancelled
                        // before its timer fires.
                        reconnectFuture?.cancel(true)
                        reconnectFuture = null
                        myId = messageConf.me
                        // Set before the flush because each resend is a new executor task that
                        // checks this flag when it runs.
                        readyForMessages = true
                        pendingMessagesForSend.forEach { sendMessage(it) }
                        // Runs before the resend tasks execute, so a resend that fails again
                        // re-enters the emptied list without duplicating it.
                        pendingMessagesForSend.clear()
                        listener.onConfConnectionOpened(this)
                    }
                    else -> {
                        listener.onMessageReceived(this, messageConf)
                    }
                }
            }
        }
    }

    private fun onOpen() {
        if (!executor.isShutdown && !executor.isTerminated) {
            executor.execute {
                Logger.i("$confConnectionInfo: onOpen")
                // The first frame after the socket opens; the server is expected to answer with
                // Hello.
                transport?.sendMessage(confInfo.random)
            }
        }
    }

    internal fun onClose() {
        // Cleared immediately on the calling thread, so any send task that runs after this point
        // queues its message.
        readyForMessages = false
        if (!executor.isShutdown && !executor.isTerminated) {
            executor.execute {
                Logger.i("$confConnectionInfo: onClose: Transport closed. Reconnecting…")
                // Stored so that a later Hello or closeConnection can cancel it, and so that
                // reconnect can check it is still wanted.
                reconnectFuture = executor.schedule({ reconnect() }, RECONNECT_DELAY, TimeUnit.MILLISECONDS)
            }
        }
    }

    private fun reconnect() {
        // Reconnect only while a scheduled reconnect is still pending
        val reconnectFuture = this.reconnectFuture
        if (reconnectFuture == null || reconnectFuture.isCancelled) return
        // The old transport's close handler is detached before closing it, otherwise the close
        // would call onClose and schedule a second reconnect.
        transport?.onConnectionClosed = null
        transport?.close()

        val transport = VoxWebSocket(conferenceId, false)
        // A close on the new transport leads back to onClose, so failed attempts retry every 3000
        // ms.
        transport.onConnectionClosed = { onClose() }
        transport.onMessage = { message -> onMessage(message) }
        transport.open(request, ::onOpen)
        this.transport = transport
    }

    /**
     * Must be called once before messages can be sent. Messages sent before the Hello stay queued.
     */
    internal fun openConnection() {
        Logger.i("$confConnectionInfo: openConnection")
        transport = VoxWebSocket(conferenceId, false).also {
            it.onConnectionClosed = { onClose() }
            it.onMessage = { message -> onMessage(message) }
            it.open(request, ::onOpen)
        }
    }

    internal fun closeConnection() {
        Logger.i("$confConnectionInfo: closeConnection")
        // State is reset on the executor thread before shutdown. Tasks queued earlier run first;
        // later ones see the cleared state. The close handler is detached so no reconnect is scheduled.
        if (!executor.isShutdown) {
            executor.execute {
                pendingMessagesForSend.clear()
                reconnectFuture?.cancel(true)
                reconnectFuture = null
                readyForMessages = false
                transport?.onConnectionClosed = null
                transport?.close()
                transport = null
            }
            executor.shutdown()
        }
    }

    internal fun sendMessage(message: MessageConfProto) {
        if (!executor.isShutdown && !executor.isTerminated) {
            executor.execute {
                val messageStr = try {
                    CallsJSONConverter.json.encodeToString(MessageConfProto.serializer(), message)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (messageStr == null) {
                    Logger.e("$confConnectionInfo: Failed to serialize message")
                    return@execute
                }
                if (readyForMessages) {
                    val transport = this.transport
                    if (transport != null) {
                        // When sendMessage returns false, the message is queued for the next Hello
                        // flush instead of being lost.
                        if (transport.sendMessage(messageStr)) {
                            Logger.i("$confConnectionInfo: SEND: $messageStr")
                        } else {
                            pendingMessagesForSend.add(message)
                            Logger.w("$confConnectionInfo: Failed to send the message: $messageStr")
                        }
                    } else {
                        // Unlike the other failures, this path drops the message without queuing
                        // it.
                        Logger.e("$confConnectionInfo: Failed to send message. Transport is null")
                    }
                } else {
                    // Queued until the Hello message arrives
                    pendingMessagesForSend.add(message)
                    Logger.w("$confConnectionInfo: Failed to send the message: $messageStr")
                }
            }
        }
    }
}
