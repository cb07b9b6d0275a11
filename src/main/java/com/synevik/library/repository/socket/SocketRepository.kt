/*
 * Turns server pushes on a socket.io connection into typed events for the rest of the library.
 * subscribeOnUserRequiredEvents is the entry point: when the held socket reports it is connected,
 * it sends a "register" emit with the user's identity. It then walks a fixed list of user-scoped
 * and organization-scoped event ids. For each id it sends a "subscribe" emit and attaches a
 * listener that decodes the first payload argument with Gson. Decoded payloads go out as
 * SocketEvent values on the events SharedFlow, and some handlers also write into the customer,
 * in-memory or settings repositories. Read receipts take a detour through ReadMessagesHandler,
 * which batches them per chat and calls back into onMessagesRead. disconnect removes listeners and
 * clears all subscription bookkeeping, so the next subscribe pass sends every "subscribe" request
 * again.
 */
package com.synevik.library.repository.socket

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.repository.models.remote.chats.chat_list_item.NCustomer
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.socket.SocketTyping
import com.synevik.library.repository.models.socket.new_api.MessageSocketEdit
import com.synevik.library.repository.models.socket.new_api.MessagesSocketDeleted
import com.synevik.library.repository.models.socket.new_api.SChatChanged
import com.synevik.library.repository.models.socket.new_api.SSettings
import com.synevik.library.repository.models.socket.new_api.SUnreadChatsCount
import com.synevik.library.repository.models.socket.new_api.SUnreadMessagesCount
import com.synevik.library.repository.models.socket.new_api.application.SApplicationSettings
import com.synevik.library.repository.models.socket.new_api.onliner.SUserChanged
import com.synevik.library.repository.remote.helpers.ReadMessagesHandler
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.ui.models.socket.HcSocketStatus
import com.synevik.library.utils.constants.isValidId
import com.synevik.library.utils.logger.HcLogger

import io.socket.client.Socket
import io.socket.emitter.Emitter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.json.JSONObject

import kotlin.coroutines.CoroutineContext

/**
 * Implements ReadMessagesHandler.Listener so that batched read receipts come back through
 * onMessagesRead. It is also its own CoroutineScope, which emitEvent and several socket listeners
 * use to launch the suspending emissions. All mutable fields below are read and written from
 * socket callbacks and from public calls without any locking.
 */
internal class SocketRepository(
    private val gson: Gson,
    private val customerRepository: CustomerRepository,
    private val memoryRepository: InMemoryRepository,
    private val settingsRepository: SettingsRepository,
    private val secureRepository: SecureRepository,
    private val domainRepository: DomainRepository,
    private val logger: HcLogger
) : ReadMessagesHandler.Listener,
    CoroutineScope {

    /**
     * Embedded in every event id and in the register payload. When it is null, string templates
     * render it as the text "null", so a user id of 42 yields "customer[null][42].changed".
     * Organization subscriptions are skipped entirely while it is null or blank.
     */
    private var domain: String? = null
    /**
     * Re-read from the secure repository each time a register emit is sent. logState only ever
     * prints it as "null or blank" or "good", never its value.
     */
    private var secret: String? = null
    /**
     * Every subscription path treats null as "no connection": emitConnectionState returns false,
     * and the socket?.also blocks are skipped. disconnect sets it back to null after removing its
     * listeners.
     */
    private var socket: Socket? = null
    /**
     * Reset to ZERO by disconnect and printed by logState.
     */
    private var initCount = ZERO
    /**
     * Holds the ids for which a "subscribe" request has already been sent on the current
     * connection. Repeated subscribe passes therefore re-attach listeners without re-sending
     * requests. disconnect clears it, so the next pass subscribes to everything again.
     */
    private val subscribedEvents = mutableSetOf<String>()

    /**
     * Starts at -1. Organization subscriptions run only once isValidId accepts it. It forms part
     * of the application settings event id, for example "application[demo][android][3].changed"
     * for id 3.
     */
    var applicationId: Int = -1

    /**
     * Starts at -1. It is used in the register payload and in every user-scoped event id.
     * TypingEventListener also uses it to drop typing notices about this same user.
     */
    var userId: Int = -1

    /**
     * disconnect replaces this with a fresh HcSocketStatus. Each subscription block appends its
     * event id and re-reads the connection flag. The two subscribed flags are set to true at the
     * end of their sections.
     */
    private val statusFlow = MutableStateFlow(HcSocketStatus())

    /**
     * The current socket connection and subscription status.
     * @see HcSocketStatus
     */
    val status: StateFlow<HcSocketStatus> = statusFlow.asStateFlow()

    // for emitting events from the socket server
    private val eventFlow = MutableSharedFlow<SocketEvent>()

    /**
     * The events received from the socket.
     * @see SocketEvent
     */
    val events: SharedFlow<SocketEvent> = eventFlow.asSharedFlow()

    /**
     * Constructed with this repository, which implements its Listener interface. The
     * message-changed handler stores per-chat runnables in it and schedules them on its handler.
     */
    private val readMessagesHandler = ReadMessagesHandler(this)

    /**
     * ZERO is the value initCount is reset to on disconnect.
     */
    private companion object {
        const val ZERO = 0

        /**
         * Builds the payload sent when subscribing to an event.
         *
         * @param eventId The event id.
         *
         * @return The JSON object holding the event id.
         */
        fun buildEventJson(repository: SocketRepository, eventId: String): JSONObject {
            // Produces a one-key object, for example {"event_id":"message[demo][42].added"} for
            // domain "demo" and user 42. The same object is sent with the "subscribe" emit and
            // echoed into the validation log.
            return JSONObject(
                mapOf(
                    "event_id" to eventId
                )
            )
        }
    }

    /**
     * Data-carrying variants wrap the Gson-decoded payload of one socket event id; several ids map
     * onto the same variant. Connected and Disconnected are pushed by emitConnectionState. Data
     * objects compare by identity of the single instance, while the plain classes are new
     * instances on every emission.
     */
    sealed class SocketEvent {
        class GotNewChat(val new: NChatData) : SocketEvent()
        class NewMessage(val message: NMessage) : SocketEvent()
        class TypingMessage(val typingItem: NCustomer) : SocketEvent()
        /**
         * Not produced directly by a socket listener. It is built in onMessagesRead from the ids
         * that ReadMessagesHandler collected for one chat.
         */
        class MessagesRead(val chatId: Int, val messagesIds: List<Int>) : SocketEvent()
        class MessageDeleted(val deleted: MessagesSocketDeleted) : SocketEvent()
        class MessageChanged(val changed: MessageSocketEdit) : SocketEvent()
        class ChatsUnreadChanged(val data: SUnreadChatsCount) : SocketEvent()
        class ChatMessagesUnreadChanged(val data: SUnreadMessagesCount) : SocketEvent()
        class CustomerChanged(val userChangedData: SUserChanged) : SocketEvent()
        /**
         * Carries the payload of the organization team_online event; the team-online flag is also
         * written into memory before this is emitted.
         */
        class TeamOnline(val settings: SSettings) : SocketEvent()
        /**
         * Carries the payload of the organization chat_enabled event, which uses the same
         * SSettings shape as TeamOnline.
         */
        class TeamEnabled(val settings: SSettings) : SocketEvent()
        /**
         * Reuses the SUserChanged shape of the customer-changed event, but it comes from the
         * organization-wide agent event.
         */
        class AgentOnline(val userChangedData: SUserChanged) : SocketEvent()
        class ChatChanged(val changed: SChatChanged) : SocketEvent()
        class ChatDeleted(val deleted: NChatData) : SocketEvent()
        /**
         * Has no payload. The application-changed handler emits it and writes the individual
         * changed values into the settings and in-memory repositories.
         */
        class SettingsChanged : SocketEvent()
        data object Connected : SocketEvent()
        data object Disconnected : SocketEvent()
        data object Connecting : SocketEvent()
        data object Idle : SocketEvent()
    }

    /**
     * Disconnects from the socket and resets the subscription state.
     */
    fun disconnect() {
        // Teardown order matters. off() first removes every listener so no handler runs against a
        // socket being closed. The subscription set is then cleared so a later subscribe pass
        // re-sends its requests, and status returns to its defaults. The closing logState sees a
        // null socket, so it reports isConnected false and emits no connection event.
        logger.logDebug(
            tag = "HCSocketRepository",
            message = "Disconnected from events"
        )
        socket?.off()
        socket?.disconnect()
        subscribedEvents.clear()
        socket = null
        initCount = ZERO
        statusFlow.update { HcSocketStatus() }

        logState()
    }

    /**
     * Decodes typing notifications. repository supplies the Gson instance, and owner supplies
     * userId and emitEvent; both are SocketRepository instances.
     */
    private class TypingEventListener(
        private val repository: SocketRepository,
        private val eventName: String,
        private val owner: SocketRepository
    ) : Emitter.Listener {

        override fun call(vararg args: Any?) {
            // socket.io may call back with no arguments; such calls are logged and produce no
            // event.
            if (args.isEmpty()) {
                HcLogger.validateMessage(message = "$eventName: can't retrieve message")
                return
            }

            // Only the first argument is read, and its toString gives the JSON text for an
            // org.json object.
            val rawData = args[0].toString()
            HcLogger.validateMessage(message = "$eventName: $rawData")

            // parseString throws on malformed text, and asJsonObject throws if the payload is not
            // a JSON object. Either exception propagates out of this callback.
            val jsonDataObject = JsonParser.parseString(rawData).asJsonObject
            // The "user" key only decides whether to decode at all; the whole object, not just
            // that key, is handed to Gson as SocketTyping.
            val customerJson = if (jsonDataObject.has("user")) {
                jsonDataObject.toString()
            } else {
                null
            }

            if (customerJson != null) {
                val type = repository.gson.fromJson<SocketTyping>(
                    customerJson,
                    object : TypeToken<SocketTyping>() {}.type
                )

                val customer = type.customer
                // Typing notices about the current user are dropped, so a user never sees their
                // own typing indicator. A missing customer also produces nothing.
                if (customer != null && customer.id != owner.userId) {
                    owner.emitEvent(SocketEvent.TypingMessage(customer))
                }
            }
        }
    }

    /**
     * Each call launches its own coroutine on the IO dispatcher, so socket callbacks never block
     * on the suspending emit. Because each event runs in a separate coroutine on a multi-threaded
     * dispatcher, two events launched back to back may reach collectors in either order.
     */
    private fun emitEvent(event: SocketEvent) {
        launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Returns the socket's current connected() value and, as a side effect, offers Connected or
     * Disconnected to the event flow. A null socket returns false and offers nothing. Every status
     * update and every logState call goes through here, so one subscribe pass offers many
     * connection events.
     */
    private fun emitConnectionState(socket: Socket?): Boolean {
        if (socket == null) {
            return false
        }

        val isConnected = socket.connected()

        val event = if (isConnected) {
            SocketEvent.Connected
        } else {
            SocketEvent.Disconnected
        }

        // Launched through emitEvent, so it can run inside statusFlow.update lambdas and plain
        // functions.
        emitEvent(event)

        return isConnected
    }

    /**
     * Writes two debug entries: identity values first, then the connection and subscription
     * summary. "isInitialized" is the logical AND of the two subscribed flags in the current
     * status.
     */
    private fun logState() {
        val builder = StringBuilder("userId: $userId\n")
            .append("domain: $domain\n")
            .append("applicationId: $applicationId\n")
            .append(
                "secret: ${
                    if (secret.isNullOrBlank()) {
                        "null or blank"
                    } else {
                        "good"
                    }
                }\n"
            ).toString()

        logger.logDebug(
            tag = "HCSocketRepository",
            message = builder
        )

        // Building this string calls emitConnectionState, so logging the state also pushes a
        // connection event.
        StringBuilder()
            .append("- isConnected: ${emitConnectionState(socket)}\n")
            .append("- init count: $initCount\n")
            .append("- isInitialized: ${status.value.isUserEventsSubscribed && status.value.isOrganizationEventsSubscribed}\n")
            .append("- isUserEventsSubscribed: ${status.value.isUserEventsSubscribed}\n")
            .append("- isOrganizationEventsSubscribed: ${status.value.isOrganizationEventsSubscribed}\n")
            .toString().also {
                logger.logDebug(
                    tag = "HCSocketRepository",
                    message = it
                )
            }
    }

    /**
     * Registers the user on the socket and subscribes to the user and organization events.
     */
    fun subscribeOnUserRequiredEvents() {
        // The register emit below depends on this result. The subscription sections further down
        // only need a non-null socket and valid ids.
        val isConnected = emitConnectionState(socket)

        if (isConnected) {
            // Fetched fresh on every call. A null or blank secret is logged as an error but still
            // sent in the register payload.
            secret = secureRepository.getToken()?.secret
            if (secret.isNullOrBlank()) {
                logger.logError(
                    tag = "HCSocketRepository",
                    message = "Emit Online: secret is invalid."
                )
            }

            // The register payload identifies the connection: organization is the domain, id is
            // the user id, and type is the literal "users".
            val map = hashMapOf<String, Any?>(
                "organization" to domain,
                "id" to userId,
                "secret" to secret,
                "type" to "users"
            )

            socket?.emit(
                "register",
                JSONObject(map)
            )
            // `map - "secret"` logs a copy without the secret key, so the token never appears in
            // this message.
            HcLogger.validateMessage(message = "emitOnline: ${map - "secret"}")
        }

        // An invalid user id skips only the user-scoped section; the organization section below
        // still runs if its own checks pass.
        if (!isValidId(userId)) {
            logger.logWarning(
                tag = "HCSocketRepository",
                message = "subscribeOnMessageEvents: userId is invalid.\n" +
                        "userId: $userId"
            )
        } else {
            // Every block in this section follows one pattern. It records the id in status,
            // removes any existing local listener for that id, and sends "subscribe" once per
            // connection. It then attaches a new listener that decodes rawData[0] with Gson and
            // reacts. For domain "demo" and user 42, the first id is "customer[demo][42].changed".
            socket?.also { serviceSocket ->
                "customer[$domain][$userId].changed".also { eventId ->
                    statusFlow.update {
                        // The connection flag is re-read on each update, so status reflects the
                        // socket state at the time of the latest subscription.
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    // Removing old handlers before on() keeps a repeated subscribe pass from
                    // stacking listeners. Without it, every event would be delivered once per
                    // pass.
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    // Skipped when the id is already in the set, so the server is not asked twice
                    // for the same subscription on one connection.
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    // Listeners run on socket.io's own callback thread. A Gson failure on
                    // malformed JSON throws out of the lambda instead of producing an event.
                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        val customer = gson.fromJson<SUserChanged>(
                            messageData,
                            object : TypeToken<SUserChanged>() {}.type
                        )

                        // The coroutine wraps both the event emission and the block-state write.
                        // The write happens only when blockedChanged is true, and only if a stored
                        // user exists. The new blocked value is saved back through the customer
                        // repository and mirrored into the in-memory repository.
                        launch {
                            emitEvent(SocketEvent.CustomerChanged(customer))
                            if (customer.blockedChanged) {
                                val block = customer.blocked
                                customerRepository.getUser()?.also {
                                    it.setBlocked(block)
                                    customerRepository.setUser(it)

                                    memoryRepository.setCustomerBlocked(block)
                                }
                            }
                        }
                    }
                }

                "chat[$domain][$userId].unreadMessagesCount".also { eventId ->
                    statusFlow.update {
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        val unreadCount = gson.fromJson<SUnreadMessagesCount>(
                            messageData,
                            object : TypeToken<SUnreadMessagesCount>() {}.type
                        )

                        // Updates for the chat stored as the last chat are ignored. For example,
                        // with a last chat of 7, an update for chat 7 does nothing, while one for
                        // chat 9 sets the in-memory unread value and emits. A null last chat lets
                        // every update through.
                        val lastChatId = customerRepository.getLastChat()
                        val chatId = unreadCount.chatId
                        if (lastChatId == null || lastChatId != chatId) {
                            // The in-memory value is set to 1 no matter how many messages are
                            // unread, so it works as a marker rather than a count.
                            memoryRepository.setUnreadCount(1)
                            emitEvent(SocketEvent.ChatMessagesUnreadChanged(unreadCount))
                        }
                    }
                }

                "navCounters[$domain][$userId].changed".also { eventId ->
                    statusFlow.update {
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        val unreadCount = gson.fromJson<SUnreadChatsCount>(
                            messageData,
                            object : TypeToken<SUnreadChatsCount>() {}.type
                        )

                        // Only a zero total has an effect here: it clears the in-memory unread
                        // marker set by the unread-messages handler and emits. Non-zero totals are
                        // decoded and then ignored.
                        if (unreadCount.count == 0) {
                            memoryRepository.setUnreadCount(0)
                            emitEvent(SocketEvent.ChatsUnreadChanged(unreadCount))
                        }
                    }
                }

                "message[$domain][$userId].added".also { eventId ->
                    statusFlow.update {
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        val message = gson.fromJson<NMessage>(
                            messageData,
                            object : TypeToken<NMessage>() {}.type
                        )

                        // Direct messages for this user become NewMessage events with no
                        // filtering.
                        emitEvent(SocketEvent.NewMessage(message))
                    }
                }

                "message[$domain][$userId].changed".also { eventId ->
                    statusFlow.update {
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        val edit = gson.fromJson<MessageSocketEdit>(
                            messageData,
                            object : TypeToken<MessageSocketEdit>() {}.type
                        )

                        // Read-receipt edits go into the per-chat batch. All other edits, such as
                        // text changes, pass straight through as MessageChanged.
                        if (edit.isRead) {
                            // Read receipts are collected per chat and delivered after a short delay
                            val chatId = edit.chatId
                            val messageId = edit.messageId
                            val handler = readMessagesHandler.handler
                            val runnables = readMessagesHandler.runnables
                            // Gets or creates one IdsRunnable per chat. A chat's receipts
                            // therefore accumulate in a single id list until that runnable runs.
                            val runnable = runnables.get(chatId) ?: ReadMessagesHandler.IdsRunnable(
                                chatId,
                                readMessagesHandler.listener,
                                readMessagesHandler.callback
                            ).also {
                                runnables.put(chatId, it)
                            }
                            runnable.ids.add(messageId)
                            // Cancelling and re-posting pushes delivery 300 ms past the latest
                            // receipt. Ids 10, 11 and 12 arriving at 0, 100 and 200 ms are
                            // delivered together in one callback, about 500 ms after the first.
                            handler.removeCallbacks(runnable)
                            handler.postDelayed(runnable, 300L)
                        } else {
                            emitEvent(SocketEvent.MessageChanged(edit))
                        }
                    }
                }

                "message[$domain][$userId].deleted".also { eventId ->
                    statusFlow.update {
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        val deleted = gson.fromJson<MessagesSocketDeleted>(
                            messageData,
                            object : TypeToken<MessagesSocketDeleted>() {}.type
                        )

                        // Deletions are forwarded unchanged; the decoded MessagesSocketDeleted is
                        // wrapped as is.
                        emitEvent(SocketEvent.MessageDeleted(deleted))
                    }
                }

                "chat[$domain][$userId].added".also { eventId ->
                    statusFlow.update {
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        val chat = gson.fromJson<NChatData>(
                            messageData,
                            object : TypeToken<NChatData>() {}.type
                        )

                        // A newly created chat for this user becomes GotNewChat; the broadcast
                        // variant further down produces the same event.
                        emitEvent(SocketEvent.GotNewChat(chat))
                    }
                }

                "chat[$domain][$userId].changed".also { eventId ->
                    statusFlow.update {
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        val changed = gson.fromJson<SChatChanged>(
                            messageData,
                            object : TypeToken<SChatChanged>() {}.type
                        )

                        // Chat changes become ChatChanged; broadcast chat changes below share this
                        // event type.
                        emitEvent(SocketEvent.ChatChanged(changed))
                    }
                }

                "chat[$domain][$userId].deleted".also { eventId ->
                    statusFlow.update {
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        val deleted = gson.fromJson<NChatData>(
                            messageData,
                            object : TypeToken<NChatData>() {}.type
                        )

                        // The decoded NChatData of the removed chat is wrapped in ChatDeleted.
                        emitEvent(SocketEvent.ChatDeleted(deleted))
                    }
                }

                "broadcastMessage[$domain][$userId].added".also { eventId ->
                    statusFlow.update {
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        val message = gson.fromJson<NMessage>(
                            messageData,
                            object : TypeToken<NMessage>() {}.type
                        )

                        // Broadcast messages produce the same NewMessage event as direct ones, so
                        // collectors cannot tell them apart by event type.
                        emitEvent(SocketEvent.NewMessage(message))
                    }
                }

                "broadcastChat[$domain][$userId].changed".also { eventId ->
                    statusFlow.update {
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        val changed = gson.fromJson<SChatChanged>(
                            messageData,
                            object : TypeToken<SChatChanged>() {}.type
                        )

                        // Decoded into the same SChatChanged shape as direct chat changes and
                        // emitted as ChatChanged.
                        emitEvent(SocketEvent.ChatChanged(changed))
                    }
                }

                "broadcastChat[$domain][$userId].added".also { eventId ->
                    statusFlow.update {
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        val chat = gson.fromJson<NChatData>(
                            messageData,
                            object : TypeToken<NChatData>() {}.type
                        )

                        // Broadcast chat creation is reported exactly like a direct new chat.
                        emitEvent(SocketEvent.GotNewChat(chat))
                    }
                }

                "broadcastChat[$domain][$userId].deleted".also { eventId ->
                    statusFlow.update {
                        it.copy(
                            isConnected = emitConnectionState(socket),
                            eventIds = it.eventIds + eventId
                        )
                    }

                    val eventJson = buildEventJson(this, eventId)
                    if (serviceSocket.hasListeners(eventId)) {
                        serviceSocket.off(eventId)
                    }
                    if (!subscribedEvents.contains(eventId)) {
                        serviceSocket.emit("subscribe", eventJson)
                        subscribedEvents.add(eventId)
                    }
                    HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                    serviceSocket.on(eventId) { rawData ->
                        if (rawData.isEmpty()) {
                            HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                            return@on
                        }

                        val messageData = rawData[0].toString()
                        HcLogger.validateMessage(message = "$eventId: $messageData")

                        gson.fromJson<NChatData>(
                            messageData,
                            object : TypeToken<NChatData>() {}.type
                        )
                    }
                }

                // Set only when a socket was present and the user id was valid. When the socket is
                // null, the error branch below leaves the flag unchanged.
                statusFlow.update {
                    it.copy(
                        isConnected = emitConnectionState(socket),
                        isUserEventsSubscribed = true
                    )
                }
            } ?: logger.logError(
                tag = "HCSocketRepository",
                message = "subscribeOnMessageEvents: serviceSocket is null"
            )
        }

        // Both checks must pass. Returning here also skips setting isOrganizationEventsSubscribed,
        // so the flag stays at its current value.
        if (!isValidId(applicationId) || domain.isNullOrBlank()) {
            logger.logWarning(
                tag = "HCSocketRepository",
                message = "ApplicationId or domain is invalid " +
                        "for subscribing on organization events.\n" +
                        "applicationId: $applicationId, domain: $domain"
            )
            return
        }

        // Same subscribe-and-listen pattern as the user section. Organization ids are keyed by
        // domain only, except the application id, which also carries "android" and applicationId.
        socket?.also { serviceSocket ->
            "organization[$domain].chat_enabled.changed".also { eventId ->
                statusFlow.update {
                    it.copy(
                        isConnected = emitConnectionState(socket),
                        eventIds = it.eventIds + eventId
                    )
                }

                val eventJson = buildEventJson(this, eventId)
                if (serviceSocket.hasListeners(eventId)) {
                    serviceSocket.off(eventId)
                }
                if (!subscribedEvents.contains(eventId)) {
                    serviceSocket.emit("subscribe", eventJson)
                    subscribedEvents.add(eventId)
                }
                HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                serviceSocket.on(eventId) { rawData ->
                    if (rawData.isEmpty()) {
                        HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                        return@on
                    }

                    val messageData = rawData[0].toString()
                    HcLogger.validateMessage(message = "$eventId: $messageData")

                    val settings = gson.fromJson<SSettings>(
                        messageData,
                        object : TypeToken<SSettings>() {}.type
                    )

                    // emitEvent already launches its own coroutine, so this outer launch only adds
                    // another hop before the emission.
                    launch {
                        emitEvent(SocketEvent.TeamEnabled(settings))
                    }
                }
            }

            "organization[$domain].team_online.changed".also { eventId ->
                statusFlow.update {
                    it.copy(
                        isConnected = emitConnectionState(socket),
                        eventIds = it.eventIds + eventId
                    )
                }

                val eventJson = buildEventJson(this, eventId)
                if (serviceSocket.hasListeners(eventId)) {
                    serviceSocket.off(eventId)
                }
                if (!subscribedEvents.contains(eventId)) {
                    serviceSocket.emit("subscribe", eventJson)
                    subscribedEvents.add(eventId)
                }
                HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                serviceSocket.on(eventId) { rawData ->
                    if (rawData.isEmpty()) {
                        HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                        return@on
                    }

                    val messageData = rawData[0].toString()
                    HcLogger.validateMessage(message = "$eventId: $messageData")

                    val settings = gson.fromJson<SSettings>(
                        messageData,
                        object : TypeToken<SSettings>() {}.type
                    )

                    // The team-online flag is written to memory synchronously in the callback,
                    // while the event emission is launched separately.
                    memoryRepository.setTeamOnline(settings.teamOnline)

                    emitEvent(SocketEvent.TeamOnline(settings))
                }
            }

            "application[$domain][android][$applicationId].changed".also { eventId ->
                statusFlow.update {
                    it.copy(
                        isConnected = emitConnectionState(socket),
                        eventIds = it.eventIds + eventId
                    )
                }

                val eventJson = buildEventJson(this, eventId)
                if (serviceSocket.hasListeners(eventId)) {
                    serviceSocket.off(eventId)
                }
                if (!subscribedEvents.contains(eventId)) {
                    serviceSocket.emit("subscribe", eventJson)
                    subscribedEvents.add(eventId)
                }
                HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                serviceSocket.on(eventId) { rawData ->
                    if (rawData.isEmpty()) {
                        HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                        return@on
                    }

                    val messageData = rawData[0].toString()
                    HcLogger.validateMessage(message = "$eventId: $messageData")

                    val settings = gson.fromJson<SApplicationSettings>(
                        messageData,
                        object : TypeToken<SApplicationSettings>() {}.type
                    )

                    // The SettingsChanged event is launched first, and the chats creation
                    // threshold start is reset to null on every update. Each optional field is
                    // applied only when present. brandingHidden and disabled are inverted, so
                    // brandingHidden = true calls setBranding(false) and disabled = true calls
                    // setEnabled(false).
                    settings.apply {
                        emitEvent(SocketEvent.SettingsChanged())

                        settingsRepository.setChatsCreationThresholdTimeStart(null)

                        settingValue?.also {
                            memoryRepository.setSettingValue(it)
                        }

                        attachmentsEnabled?.also {
                            settingsRepository.setAttachments(it)
                        }

                        brandingHidden?.also {
                            settingsRepository.setBranding(!it)
                        }

                        settingEnabled?.also {
                            memoryRepository.setSettingEnabled(it)
                        }

                        disabled?.also {
                            memoryRepository.setEnabled(!it)
                        }
                    }
                }
            }

            "agent[$domain].changed".also { eventId ->
                statusFlow.update {
                    it.copy(
                        isConnected = emitConnectionState(socket),
                        eventIds = it.eventIds + eventId
                    )
                }

                val eventJson = buildEventJson(this, eventId)
                if (serviceSocket.hasListeners(eventId)) {
                    serviceSocket.off(eventId)
                }
                if (!subscribedEvents.contains(eventId)) {
                    serviceSocket.emit("subscribe", eventJson)
                    subscribedEvents.add(eventId)
                }
                HcLogger.validateMessage(message = "subscribe: $eventId with data: $eventJson")

                serviceSocket.on(eventId) { rawData ->
                    if (rawData.isEmpty()) {
                        HcLogger.validateMessage(message = "$eventId: can't retrieve message")
                        return@on
                    }

                    val messageData = rawData[0].toString()
                    HcLogger.validateMessage(message = "$eventId: $messageData")

                    val changed = gson.fromJson<SUserChanged>(
                        messageData,
                        object : TypeToken<SUserChanged>() {}.type
                    )

                    // The agent's online state is stored by id in memory before AgentOnline is
                    // emitted.
                    memoryRepository.setAgentOnline(changed.id, changed.online)

                    emitEvent(SocketEvent.AgentOnline(changed))
                }
            }
        }

        // Set after the organization section once the id and domain checks above have passed.
        statusFlow.update {
            it.copy(
                isConnected = emitConnectionState(socket),
                isOrganizationEventsSubscribed = true
            )
        }
    }

    /**
     * The getter builds a new SupervisorJob on every access. Each launch therefore gets its own
     * parent job, a failure in one does not cancel the others, and no single job exists that
     * cancels them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    /**
     * Called back by ReadMessagesHandler with the ids batched for one chat, which are forwarded as
     * a single MessagesRead event.
     */
    override fun onMessagesRead(chatId: Int, messageIds: List<Int>) {
        emitEvent(SocketEvent.MessagesRead(chatId, messageIds))
    }
}
