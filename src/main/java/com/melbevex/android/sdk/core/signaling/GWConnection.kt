/*
 * Keeps one gateway connection alive and numbered over a swappable Transport, turning app JSON
 * into sequenced Msg frames and incoming frames into listener callbacks. Public calls and
 * transport callbacks mostly post work onto a single-thread scheduled executor, so state is
 * mutated from that one thread. GWConnector finds the first transport; the Id frame creates a
 * GWReconnector, which is started after an unexpected close. Sent messages wait in a seq-ordered
 * queue until Ack or LastRx frames confirm them, and received seqs are acknowledged in batches or
 * on a timer.
 */
package com.melbevex.android.sdk.core.signaling

import com.melbevex.android.sdk.core.ConnectionError
import com.melbevex.android.sdk.core.logging.Logger
import com.melbevex.android.sdk.core.proto.MessageConnectProto
import com.melbevex.android.sdk.core.proto.MessageReconnectProto
import java.util.Comparator
import java.util.PriorityQueue
import java.util.Queue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject

internal object GWConnection {
    /**
     * Pending timeout while a Close we sent waits for the peer's Ack; non-null also changes how an
     * incoming Ack is handled.
     */
    private var lastAckFuture: ScheduledFuture<*>? = null

    private var connectionState = ConnectionState.Disconnected
    /**
     * Becomes true only once a LastRx frame arrives; until then sendMessageNow queues messages
     * without transmitting them.
     */
    private var readyForMessages = false
    private var isHuawei: Boolean = false

    private val executor = Executors.newSingleThreadScheduledExecutor()
    private var gwConnector = GWConnector(executor)
    private var gwReconnector: GWReconnector? = null
    private val connectionListeners = CopyOnWriteArrayList<ConnectionListener>()
    private val messageListeners = CopyOnWriteArrayList<MessageListener>()

    private var transport: Transport? = null
    private var connectionId: String? = null
    /**
     * Consulted only when the transport closes; cleanUpConnection resets it to false, so it must
     * be set again for each connection that should reconnect.
     */
    var shouldReconnectProvider: () -> Boolean = { false }

    /**
     * Seq of the last Msg received (lastRx), the last seq we acknowledged (lastRxAck), and the
     * last of our seqs the peer confirmed (remoteLastRx).
     */
    private var lastRx = 0
    private var lastRxAck = 0
    private var remoteLastRx = 0
    private var lastRxAckFuture: ScheduledFuture<*>? = null
    /**
     * Seq given to the next outgoing Msg; starts at 1 and restarts at 1 on cleanup.
     */
    private var outgoingMessageSeq = 1

    /**
     * Orders by seq so peek and poll always return the oldest unconfirmed message.
     */
    private val messageComparator =
        Comparator<MessageReconnectProto.Msg> { o1, o2 -> o1.seq - o2.seq }
    private val outgoingMessageQueue: Queue<MessageReconnectProto.Msg> =
        PriorityQueue(11, messageComparator)

    /**
     * Constant feature mask passed to both GWConnector and GWReconnector.
     */
    private fun supportedFeatures(): Long = 3L

    /**
     * Resets per-connection counters, timers, the reconnector and the unsent queue; it does not
     * touch transport, connectionId or connectionState, which callers set themselves.
     */
    private fun cleanUpConnection() {
        lastRx = 0
        lastRxAck = 0
        remoteLastRx = 0
        outgoingMessageSeq = 1
        readyForMessages = false
        // The periodic receive-ack task is cancelled with interruption, the close-ack timeout
        // without it.
        lastRxAckFuture?.cancel(true)
        lastRxAckFuture = null
        lastAckFuture?.cancel(false)
        lastAckFuture = null
        shouldReconnectProvider = { false }
        gwConnector.interrupt()
        gwReconnector?.stop()
        gwReconnector = null
        outgoingMessageQueue.clear()
    }

    /**
     * Posts to the executor so seq numbering and queue changes happen on the same thread as
     * incoming frames.
     */
    fun sendMessage(message: String, textForLog: String? = null) {
        executor.execute {
            sendMessageNow(message, textForLog)
        }
    }

    fun addConnectionListener(listener: ConnectionListener) {
        connectionListeners.add(listener)
    }

    fun removeConnectionListener(listener: ConnectionListener) {
        connectionListeners.remove(listener)
    }

    fun addMessageListener(listener: MessageListener) {
        messageListeners.add(listener)
    }

    fun removeMessageListener(listener: MessageListener) {
        messageListeners.remove(listener)
    }

    internal fun openConnection(
        servers: List<String>,
        isHuawei: Boolean
    ) {
        executor.execute {
            Logger.i("${getGwConInfo()}: openConnection")
            // Only one connection attempt at a time; a call in any other state is logged and
            // ignored.
            if (connectionState == ConnectionState.Disconnected) {
                connectionState = ConnectionState.Connecting
                this.isHuawei = isHuawei

                gwConnector.findTransport(servers, isHuawei, supportedFeatures(), this::onConnected, this::onConnectionFailed)
            } else {
                Logger.e("${getGwConInfo()}: A new connection can only be opened in Disconnected state")
            }
        }
    }

    /**
     * With a live transport it sends Close carrying the next outgoing seq and starts the ack
     * timeout; closeTransport=true closes at once instead of waiting. Without a transport it
     * cleans up and reports the close right away.
     */
    internal fun closeConnection(closeTransport: Boolean) {
        executor.execute {
            Logger.i("${getGwConInfo()}: closeConnection, connectionId: $connectionId")
            if (transport != null) {
                connectionState = ConnectionState.Disconnecting
                encodeAndSendMessage(MessageReconnectProto.Close(outgoingMessageSeq), null)
                waitAckForCloseAndCloseTransport()
                if (closeTransport) {
                    transport?.close()
                }
            } else {
                connectionState = ConnectionState.Disconnected
                cleanUpConnection()
                for (listener in connectionListeners) {
                    listener.onConnectionClosed()
                }
            }
        }
    }

    /**
     * Called by the connector or reconnector with the chosen transport; a second transport
     * arriving while one is held is logged and ignored.
     */
    fun onConnected(transport: Transport) {
        Logger.i("${getGwConInfo()}: onTransportConnected: $transport")

        if (this.transport != null) {
            Logger.e("${getGwConInfo()}: onTransportSelected: transport ${this.transport} is already selected, new transport: $transport")
            return
        }

        this.transport = transport
        // Incoming text and close events are re-posted to the executor by handleMessage and
        // onClose.
        this.transport?.onMessage = { handleMessage(it) }
        this.transport?.onConnectionClosed = this::onClose
    }

    /**
     * Messages outside Connected or Reconnecting are dropped with a debug log. A queued message
     * keeps its seq until an Ack or LastRx at or above that seq removes it; the seq advances
     * whether or not it was transmitted.
     */
    private fun sendMessageNow(message: String, textForLog: String?) {
        if (connectionState == ConnectionState.Connected || connectionState == ConnectionState.Reconnecting) {
            val messagePayload = Json.parseToJsonElement(message)
            val outgoingMessage = MessageReconnectProto.Msg(outgoingMessageSeq, messagePayload)
            outgoingMessageQueue.add(outgoingMessage)

            if (readyForMessages) {
                encodeAndSendMessage(outgoingMessage, textForLog)
            }
            outgoingMessageSeq++
        } else {
            Logger.d("${getGwConInfo()}: A message can only be sent in Connected or Reconnecting state")
        }
    }

    fun onClose(error: ConnectionError) {
        executor.execute {
            handleConnectionClosed(error)
        }
    }

    /**
     * Runs on whichever thread the connector calls back on, unlike onClose which posts to the
     * executor.
     */
    fun onConnectionFailed(error: ConnectionError) {
        Logger.e("${getGwConInfo()}: onTransportConnectFail: $error")
        connectionState = ConnectionState.Disconnected
        cleanUpConnection()
        for (listener in connectionListeners) {
            listener.onConnectionClosed()
        }
    }

    /**
     * If no Ack for our Close arrives within ACK_TIMEOUT_MS, the transport is closed anyway.
     */
    private fun waitAckForCloseAndCloseTransport() {
        Logger.i("${getGwConInfo()}: waitAckForCloseAndCloseTransport")
        lastAckFuture?.cancel(true)
        lastAckFuture = executor.schedule({
            closeTransportOnAckTimeout()
        }, ACK_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    }

    private fun closeTransportOnAckTimeout() {
        transport?.close()
        lastAckFuture = null
    }

    private fun handleMessage(message: String) {
        executor.execute {
            processIncomingMessage(message)
        }
    }

    /**
     * Frames that fail to decode surface as IllegalArgumentException and are logged and dropped.
     */
    private fun processIncomingMessage(message: String) {
        val reconnectMessage = try {
            Json.decodeFromString<MessageReconnectProto>(MessageReconnectProto.serializer(), message)
        } catch (exception: IllegalArgumentException) {
            null
        }

        if (reconnectMessage == null) {
            Logger.e("${getGwConInfo()}: handleMessage: failed to parse message: $message")
            return
        }

        when (reconnectMessage) {
            is MessageReconnectProto.Id -> handleMessage(reconnectMessage)
            is MessageReconnectProto.Msg -> handleMessage(reconnectMessage, message)
            is MessageReconnectProto.Ack -> handleMessage(reconnectMessage)
            is MessageReconnectProto.Close -> handleMessage(reconnectMessage)
            is MessageReconnectProto.Error -> handleMessage(reconnectMessage)
            is MessageReconnectProto.LastRx -> handleMessage(reconnectMessage)
        }
    }

    private fun handleMessage(message: MessageReconnectProto.Error) {
        Logger.i("${getGwConInfo()}: handleMessage: $message")
        closeConnection(true)
    }

    /**
     * Acknowledges the peer's Close with the peer's own seq before shutting down; closeConnection
     * is queued and runs after this task.
     */
    private fun handleMessage(message: MessageReconnectProto.Close) {
        Logger.i("${getGwConInfo()}: handleMessage: $message")
        encodeAndSendMessage(MessageReconnectProto.Ack(message.seq), null)
        closeConnection(true)
    }

    /**
     * The reconnector is created once per connection, and only if the transport reports a host, so
     * without one a later close cannot reconnect.
     */
    private fun handleMessage(message: MessageReconnectProto.Id) {
        Logger.i("${getGwConInfo()}: handleMessage: $message")
        connectionId = message.id

        transport?.let {
            val host = it.host
            if (gwReconnector == null && host != null) {
                val features = supportedFeatures()
                gwReconnector = GWReconnector(message.id, host, features, executor)
            }
        }
    }

    /**
     * Replies with our own lastRx so both sides learn what the other received; after a reconnect
     * this also triggers resending.
     */
    private fun handleMessage(message: MessageReconnectProto.LastRx) {
        Logger.i("${getGwConInfo()}: handleMessage: $message")
        encodeAndSendMessage(MessageReconnectProto.LastRx(lastRx), null)

        readyForMessages = true
        remoteLastRx = message.seq

        if (connectionState == ConnectionState.Reconnecting) {
            connectionState = ConnectionState.Connected
            handleLastRxMessage()
        }
        readyForMessages = true
    }

    /**
     * First loop drops confirmed messages from the head: with queue 4,5,6 and remoteLastRx 4, seq
     * 4 is removed and the loop stops. Second loop polls each message above remoteLastRx, resends
     * it and puts it back, leaving 5,6 queued after both were resent.
     */
    private fun handleLastRxMessage() {
        var removedAllUnconfirmedMessages = true
        while (true) {
            val message = outgoingMessageQueue.peek() ?: break
            if (message.seq > remoteLastRx) {
                removedAllUnconfirmedMessages = false
                Logger.i("${getGwConInfo()}: handleLastRxMessage: all messages are unconfirmed, resend them")
            }
            if (message.seq <= remoteLastRx) {
                outgoingMessageQueue.remove(message)
                Logger.i("${getGwConInfo()}: handleLastRxMessage: removed message with seq ${message.seq} from messageQueue, mRemoteLastRx: $remoteLastRx")
            }
            if (message.seq == remoteLastRx) {
                removedAllUnconfirmedMessages = false
                Logger.i("${getGwConInfo()}: handleLastRxMessage: removed all confirmed messages from queue")
            }
            if (!removedAllUnconfirmedMessages) {
                break
            }
        }

        val unconfirmedMessages = mutableListOf<MessageReconnectProto.Msg>()
        while (true) {
            val message = outgoingMessageQueue.poll()
            if (message == null) {
                outgoingMessageQueue.addAll(unconfirmedMessages)
                break
            }
            if (message.seq > remoteLastRx) {
                encodeAndSendMessage(message, null)
                unconfirmedMessages.add(message)
                Logger.i("${getGwConInfo()}: handleLastRxMessage: resending message with seq ${message.seq}, mRemoteLastRx: $remoteLastRx")
            } else {
                if (unconfirmedMessages.isNotEmpty()) {
                    outgoingMessageQueue.addAll(unconfirmedMessages)
                }
                break
            }
        }
        unconfirmedMessages.clear()

        // Listeners hear of the reconnect only after pending messages have been resent.
        for (listener in connectionListeners) {
            listener.onConnectionReconnected()
        }
    }

    /**
     * A pending close-ack timeout means this Ack answers our Close, so the transport is closed.
     * Otherwise it confirms delivery: queue 3,4,5 with Ack seq 4 removes 3 and 4 and keeps 5.
     */
    private fun handleMessage(message: MessageReconnectProto.Ack) {
        if (lastAckFuture != null && transport != null) {
            lastAckFuture?.cancel(true)
            lastAckFuture = null
            transport?.close()
        } else {
            remoteLastRx = message.seq
            val removedMessages = mutableListOf<Int>()
            // Collected before removal, so the log lists every seq that was queued, not only those
            // removed.
            removedMessages.addAll(outgoingMessageQueue.map { it.seq })
            var remove = true
            while (remove) {
                val outgoingMessage = outgoingMessageQueue.peek()
                if (outgoingMessage != null && outgoingMessage.seq <= remoteLastRx) {
                    outgoingMessageQueue.remove(outgoingMessage)
                } else {
                    remove = false
                }
            }
            Logger.i("${getGwConInfo()}: handleAckMessage: removed messages with seq: $removedMessages, elements remaining: ${outgoingMessageQueue.size}")
        }
    }

    /**
     * Records the peer's seq and schedules acknowledgement before parsing the payload, so an
     * unreadable payload is still acknowledged.
     */
    private fun handleMessage(messageReconnectProto: MessageReconnectProto.Msg, message: String) {
        lastRx = messageReconnectProto.seq

        //Send ACK if it is the first received message or every RX_THRESHOLD messages
        if (lastRx == 1 || lastRx - lastRxAck == RX_THRESHOLD) {
            lastRxAckFuture?.cancel(false)
            lastRxAckFuture = null
            lastRxAckFuture = executor.scheduleWithFixedDelay(this::sendPendingAck,
                (if (lastRx - lastRxAck == RX_THRESHOLD) 0 else RX_ACK_INTERVAL).toLong(), RX_ACK_INTERVAL.toLong(), TimeUnit.MILLISECONDS)
        }

        val payload = try {
            // The payload is cut from the raw text with org.json so listeners receive its JSON
            // unchanged.
            JSONObject(message).getJSONObject("payload").toString()
        } catch (exception: JSONException) {
            Logger.e("${getGwConInfo()}: handleMessage: failed to parse message payload ${exception.message}")
            return
        }

        // During the handshake the payload is read as a connect-protocol message and is never
        // passed to message listeners.
        if (connectionState == ConnectionState.Connecting) {
            val messageConnectProto = try {
                Json.decodeFromString(MessageConnectProto.serializer(), payload)
            } catch (exception: IllegalArgumentException) {
                null
            }

            if (messageConnectProto == null) {
                Logger.e("${getGwConInfo()}: handleMessage: failed to parse connection message $payload")
            } else {
                handleConnectMessage(messageConnectProto)
            }
            return
        }

        for (listener in messageListeners) {
            listener.onMessage(payload, messageReconnectProto.seq)
        }
    }

    /**
     * Sends only when something new arrived since the last ack, so idle timer ticks send nothing.
     */
    private fun sendPendingAck() {
        if (lastRx > lastRxAck) {
            lastRxAck = lastRx
            encodeAndSendMessage(MessageReconnectProto.Ack(lastRxAck), null)
        }
    }

    /**
     * Only a CreateConnection message received while Connecting moves the connection to Connected.
     */
    private fun handleConnectMessage(messageConnectProto: MessageConnectProto) {
        if (connectionState === ConnectionState.Connecting) {
            if (messageConnectProto is MessageConnectProto.CreateConnection) {
                connectionEstablished()
            }
        }
    }

    /**
     * Reconnects only if a reconnector exists, we are neither closing nor already reconnecting,
     * and the provider agrees; every other case ends in Disconnected with listeners told the
     * error.
     */
    private fun handleConnectionClosed(error: ConnectionError) {
        transport?.let {
            Logger.w("${getGwConInfo()}: onClose: $transport")
            transport = null
            // Incoming frames are no longer sent until the next LastRx on the new transport.
            readyForMessages = false
            if (gwReconnector == null || connectionState == ConnectionState.Disconnecting || connectionState == ConnectionState.Reconnecting || !shouldReconnectProvider()) {
                connectionState = ConnectionState.Disconnected
                cleanUpConnection()
                for (listener in connectionListeners) {
                    listener.onConnectionClosed(error)
                }
            } else {
                connectionState = ConnectionState.Reconnecting
                Logger.i("${getGwConInfo()}: onClose: start reconnecting, connectionId: $connectionId")
                for (listener in connectionListeners) {
                    listener.onConnectionReconnecting()
                }
                gwReconnector?.start(isHuawei, this::onConnected, this::onConnectionFailed)
            }
        }
    }

    private fun connectionEstablished() {
        connectionState = ConnectionState.Connected
        Logger.i("${getGwConInfo()}: connection is established")

        for (listener in connectionListeners) {
            listener.onConnectionOpened()
        }
    }

    /**
     * Returns false when there is no transport, encoding fails, or the transport rejects the text.
     */
    private fun encodeAndSendMessage(message: MessageReconnectProto, textForLog: String?): Boolean {
        if (transport == null) {
            Logger.e("${getGwConInfo()}: encodeAndSendMessage: message is not sent, transport is not connected")
            return false
        }

        val encodedMessage = try {
            Json.encodeToString(MessageReconnectProto.serializer(), message)
        } catch (exception: IllegalArgumentException) {
            null
        }

        if (encodedMessage == null) {
            Logger.e("${getGwConInfo()}: sendMessage: failed to convert to json")
            return false
        }
        val result = transport?.sendMessage(encodedMessage) ?: false

        // For Msg frames textForLog replaces the encoded frame in the log; other frames always log
        // their encoded form.
        when (message) {
            is MessageReconnectProto.Msg -> {
                if (result) {
                    Logger.logLargeString("${getGwConInfo()}: SEND: ${textForLog ?: encodedMessage}")
                } else {
                    Logger.logLargeString("${getGwConInfo()}: SEND (failed): ${textForLog ?: encodedMessage}")
                }
            }
            else -> {
                if (result) {
                    Logger.logLargeString("${getGwConInfo()}: SEND: $encodedMessage")
                } else {
                    Logger.logLargeString("${getGwConInfo()}: SEND (failed): $encodedMessage")
                }
            }
        }
        return result
    }

    private fun getGwConInfo() = "GWConnection[$connectionState]"

    /**
     * Milliseconds to wait for the peer's Ack of our Close.
     */
    private const val ACK_TIMEOUT_MS: Long = 5000
    /**
     * Number of received messages after which an ack is sent immediately.
     */
    private const val RX_THRESHOLD = 50
    /**
     * Milliseconds between periodic receive acks.
     */
    private const val RX_ACK_INTERVAL: Int = 5000
}
