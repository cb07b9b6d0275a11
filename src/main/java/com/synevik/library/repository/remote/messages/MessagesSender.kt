/*
 * Queues outgoing chat messages in a cache, sends them in the background through a handler chain,
 * and reports progress and failures as events on a shared flow. Text longer than 5000 characters
 * is split into parts whose timestamps are 10 ms apart. Each send runs in its own coroutine, with
 * exponential backoff for errors that can be retried. When the device is offline, a single watcher
 * polls connectivity every 200 ms. Once the network returns, the watcher sends every message
 * taken from the cache. clear empties the queue and cancels the running sends.
 */
package com.synevik.library.repository.remote.messages

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.synevik.library.repository.models.remote.chats.chat_list_item.NChatData
import com.synevik.library.repository.remote.messages.chains.SendMessageChain
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.extensions.BotCommunicationException
import com.synevik.library.utils.extensions.FileSizeException
import com.synevik.library.utils.extensions.OpenFileException
import com.synevik.library.utils.extensions.TestErrorException
import com.synevik.library.utils.extensions.formatTimestamp
import com.synevik.library.utils.extensions.isUnauthorized
import com.synevik.library.utils.extensions.mapException
import com.synevik.library.utils.extensions.toRequestError
import com.synevik.library.utils.logger.HcLogMessageType
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.uri.SUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope so sends and the network watcher can be launched on this object, and
 * LifecycleOwner so callers get a lifecycle that is already started.
 */
internal class MessagesSender(
    private val context: Context,
    private val sendMessageChain: SendMessageChain,
    private val senderCache: MessageSenderCache,
    private val logger: HcLogger
) : CoroutineScope, LifecycleOwner {

    /**
     * Reference to the connectivity watcher; while it is non-null, no second watcher is started.
     * waitForNetwork resets it after reconnecting, and clear resets it too.
     */
    private var networkJob: Job? = null

    private val config = MessageSenderConfig()
    private val senderType: String = "customer"
    /**
     * Launched send jobs keyed by message cid; a later send with the same cid replaces the map
     * entry without cancelling the earlier job.
     */
    private val pendingJobs: MutableMap<String, Job> = ConcurrentHashMap() // Для хранения pending задач

    /**
     * Send coroutines run on Dispatchers.Default with a SupervisorJob in the context.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    /**
     * The flow has no replay, so events emitted while nobody is collecting are lost rather than
     * buffered.
     */
    private val mutableEvents = MutableSharedFlow<SendEvent>()
    val events = mutableEvents.asSharedFlow()

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Moves the lifecycle through CREATED to STARTED at construction; nothing shown here moves it
     * further.
     */
    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    /**
     * Sends a message that was stored earlier under cid, for example by sendDelayed. It takes every
     * message stored under cid out of the cache, sets its chat and routing fields from the
     * arguments, and re-queues it.
     */
    suspend fun send(
        chatId: Int,
        cid: String,
        departmentId: Int?,
        isOrganizationOnline: Boolean
    ) {
        logger.logDebug(
            loggerTag = "HCMessagesSender",
            text = "Try to send message with cid: $cid, chatId: $chatId, departmentId: $departmentId, isOrganizationOnline: $isOrganizationOnline, customerId: null, senderId: null"
        )
        // Removing the message rather than reading it means a second call with the same cid finds
        // nothing and only logs a warning.
        val messages = mutableListOf<MessageOutModel>()
        while (true) {
            messages += senderCache.removeMessage(cid) ?: break
        }
        if (messages.isEmpty()) {
            logger.logWarning(
                loggerTag = "HCMessagesSender",
                text = "No message found with cid: $cid"
            )
            return
        }
        val time = System.currentTimeMillis()

        val msg = createMessageOutModel(
            chatId = chatId,
            departmentId = departmentId,
            isOnline = isOrganizationOnline,
            time = time,
        )


        // Replaces time, department, sender, chat and reference on each cached copy with the
        // values built for this send before it is queued.
        messages.forEach { message ->
            val messageOutModel = message.copy(
                time = msg.time,
                department = msg.department,
                senderId = msg.senderId,
                chatId = msg.chatId,
                referenceId = msg.referenceId
            )

            addMessageToSendStack(messageOutModel)
        }
    }

    /**
     * Stores a message in the cache without sending it, to be picked up later by send with the
     * same cid. Example: 12000 characters of text become three parts stamped time, time+10 and
     * time+20. All three parts share the cid, and an attached file is stored as a separate entry
     * at time.
     */
    suspend fun sendDelayed(cid: String, text: String?, uri: SUri?) {
        val time = System.currentTimeMillis()

        // The chat id -2 passed below ends up stored as -1, because createMessageOutModel maps any
        // negative chat id to -1.
        text?.let {
            it.chunked(5000).forEachIndexed { i, part ->
                senderCache.saveMessage(
                    createMessageOutModel(
                        chatId = -2,
                        cid = cid,
                        time = time + (i * 10),
                        text = part
                    )
                )
            }
        }

        uri?.let {
            senderCache.saveMessage(
                createMessageOutModel(
                    chatId = -2,
                    cid = cid,
                    time = time,
                    uri = it
                )
            )
        }
    }

    /**
     * Runs block until it returns normally, waiting between failed attempts. The delay starts at
     * 100 ms and is multiplied by backoffFactor, capped at maxDelay. With factor 2 and a 60 s cap
     * the waits are 100, 200, 400 … 51200 ms, then 60000 ms from then on. If every attempt fails
     * with a retryable error, the function returns without calling onError.
     */
    private suspend fun retrySend(
        maxRetries: Int, // Максимальное количество повторных попыток
        maxDelay: Long, // Максимальная задержка
        backoffFactor: Double, // Фактор экспоненциальной задержки
        onError: suspend (Throwable) -> Unit, // Обработчик в случае ошибки
        block: suspend () -> Unit // Основной блок кода, который нужно выполнить
    ) {

        // Начальная задержка перед повтором
        var currentDelay = 100L
        repeat(maxRetries) { attempt ->
            try {
                // Пытаемся выполнить блок
                block()

                // A normal return from block counts as success, even when sendDataBlock only
                // started the network watcher.
                return // Успешное выполнение, выходим

            } catch (e: Throwable) {
                // Преобразуем ошибку
                val exception = e.mapException()
                // Only an HttpException carries a status code; for any other error the code is -1,
                // which matches none of the status checks.
                val httpException = (exception as? HttpException)

                val errorCode = httpException?.code() ?: -1

                // Если действие не требует повтора, выходим
                if (exception.isUnauthorized() ||
                    exception is FileSizeException ||
                    exception is OpenFileException ||
                    (httpException != null && (errorCode == 400 || errorCode in 500..599 || errorCode == 429)) ||
                    exception is BotCommunicationException ||
                    exception is TestErrorException ||
                    httpException.toRequestError()?.message == "test"
                ) {
                    // Errors that retrying cannot change go to onError once, and the loop stops.
                    // These are auth failures, file size or open failures, HTTP 400, 429 or 5xx,
                    // bot or test errors, and request errors whose message is test.
                    onError(exception)
                    return
                }

                // Ждем, прежде чем попробовать снова
                delay(currentDelay)
                // Example: a 40000 ms delay doubled to 80000 is capped to 60000.
                currentDelay = minOf((currentDelay * backoffFactor).toLong(), maxDelay)
            }
        }

    }


    /**
     * Sends text right away, split into parts of at most 5000 characters, each queued as its own
     * message. Null text does nothing. Each part gets a fresh random cid because none is passed
     * in, and a 10 ms timestamp step that keeps the parts in order.
     */
    suspend fun sendChunked(
        chatId: Int?,
        text: String?,
        email: String? = null,
        departmentId: Int? = null,
        isOnline: Boolean = false,
        isPrivate: Boolean = false
    ) {
        text ?: return
        val time = System.currentTimeMillis()

        text.chunked(5000).mapIndexed { i, part ->
            createMessageOutModel(
                departmentId = departmentId,
                time = time + (i * 10),
                text = part,
                chatId = chatId,
                isOnline = isOnline,
                isPrivate = isPrivate,
                email = email,
            )
        }.forEach {
            addMessageToSendStack(it)
        }
    }

    /**
     * Stores the message in the cache before sending, unless it is already cached. This keeps it
     * available for the reconnect path in waitForNetwork.
     */
    private suspend fun addMessageToSendStack(message: MessageOutModel) {
        if (message.isCached().not()) {
            senderCache.saveMessage(message)
        }

        sendDataAsync(message)
    }


    /**
     * Starts a background send for one message and returns at once. It only logs a warning when
     * there is no message or no cid.
     */
    private fun sendDataAsync(messageSendModel: MessageOutModel?) {
        val cid = messageSendModel?.cid

        if (messageSendModel == null || cid == null) {
            logger.logWarning(
                loggerTag = "HCMessagesSender",
                text = "Message is null, cannot send"
            )
            return
        }

        // Создаем job для выполнения отправки сообщения с повторными попытками
        val job = launch {
            // Int.MAX_VALUE attempts means retryable errors are retried for as long as the scope
            // lives.
            retrySend(
                maxRetries = Int.MAX_VALUE,
                maxDelay = 60_000L,
                backoffFactor = 2.0,
                onError = { error ->
                    if (logger.isLoggable(Log.ERROR)) {
                        // Errors are written to Logcat and passed to the logger only when error
                        // logging is enabled; the event below is emitted either way.
                        Log.e("HCMessagesSender", "", error)
                        logger.emitMessage(
                            type = HcLogMessageType.Error,
                            loggerTag = "HCMessagesSender",
                            message = "",
                            error = error
                        )
                    }

                    mutableEvents.emit(
                        SendEvent.MessageError(
                            chatId = messageSendModel.chatId,
                            messageCid = messageSendModel.cid,
                            exception = error
                        )
                    )
                },
                block = {
                    sendDataBlock(messageSendModel)
                }
            )
        }

        // Сохраняем задачу с использованием cid как ключа
        pendingJobs[cid] = job
        job.invokeOnCompletion { pendingJobs.remove(cid, job) }
    }

    /**
     * When offline, this starts the watcher (unless one is already running) and returns without
     * sending. The message stays in the cache for waitForNetwork. When online, the message goes to
     * the head of the send chain together with the event flow and this scope. If the chain has no
     * first handler, nothing is sent.
     */
    private suspend fun sendDataBlock(messageSendModel: MessageOutModel) {
        if (!isNetworkAvailable()) {
            if (networkJob == null) {
                networkJob = launch {
                    waitForNetwork()
                }
            }
        } else {
            sendMessageChain.firstHandler?.handle(messageSendModel, mutableEvents, this)
        }
    }

    /**
     * Forgets the watcher reference and empties the cache queue before cancelling the running
     * sends and watcher, so no new sends start from the cleared queue.
     */
    suspend fun clear() {
        networkJob = null

        senderCache.clearQueue()

        this.coroutineContext.cancelChildren()
    }

    /**
     * Sends every message taken from the cache until the cache is empty.
     */
    private suspend fun sendMessageFromStack() {
        do {
            val model = senderCache.pollMessage()
            if (model != null) sendDataAsync(model)
        } while (model != null)
    }

    /**
     * Waits for connectivity and then sends every cached message. It cancels the watcher job it
     * is running in and clears the reference, so a later offline send can start a new watcher.
     */
    private suspend fun waitForNetwork() {
        coroutineScope {
            startNetworkListener {
                sendMessageFromStack()
                networkJob?.cancel()
                networkJob = null
            }
        }
    }

    /**
     * delay(0) gives the caller's dispatcher a chance to run other work and checks for
     * cancellation before polling starts.
     */
    private suspend fun startNetworkListener(onConnect: suspend () -> Unit) {
        delay(0)
        // Проверяем подключение к сети каждые 200 мс
        while (!isNetworkAvailable()) {
            delay(200) // Задержка между проверками
        }
        onConnect() // Сеть восстановлена, вызываем обратный вызов
    }

    /**
     * The network counts as available only when there is an active network that reports itself as
     * connected.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Builds the outgoing model used by every send path. senderType is always customer, so
     * senderId is always -1. A null or negative chatId becomes -1, and a missing cid is replaced
     * with a random UUID.
     */
    private fun createMessageOutModel(
        chatId: Int? = null,
        cid: String? = null,
        senderId: Int? = null,
        departmentId: Int? = null,
        isOnline: Boolean = false,
        referenceId: Int? = null,
        text: String? = null,
        time: Long = System.currentTimeMillis(),
        email: String? = null,
        uri: SUri? = null,
        isPrivate: Boolean = false,
        botParameters: MessageModel.BotParameters? = null,
        answerVariant: MessageModel.AnswerVariant? = null,
        replyText: String? = null
    ): MessageOutModel {

        // A bot answer is built only when bot parameters are given together with an answer variant
        // or reply text. The GraphQL query is omitted when the parameters already carry an
        // optionId. Otherwise it selects the option-selection mutation for an answer variant and
        // the data-collection mutation for free text.
        val botAnswer = botParameters?.let {
            val optionId = it.optionId
            if (answerVariant != null || replyText != null) {
                // При заданном optionId запрос не передается
                val replies = if (optionId != null) {
                    null
                } else if (answerVariant != null) {
                    "\n      " +
                            "\n      mutation(\$reply: WorkflowOptionSelectionReply!) {" +
                            "\n        optionSelectionReply(reply: \$reply){" +
                            "\n          state" +
                            "\n        }" +
                            "\n      }" +
                            "\n    "
                } else {
                    "\n      " +
                            "\n      mutation(\$reply: WorkflowDataCollectionReply!) {" +
                            "\n        dataCollectionReply(reply: \$reply){" +
                            "\n          state" +
                            "\n        }" +
                            "\n      }" +
                            "\n    "
                }

                // The optionId sent in the reply comes from the answer variant, not from the bot
                // parameters; hasOptionId records whether the parameters had one.
                MessageOutModel.BotAnswer(
                    query = replies,
                    variables = MessageOutModel.BotAnswer.Variables(
                        reply = MessageOutModel.BotAnswer.Variables.Reply(
                            messageId = it.messageId,
                            optionId = answerVariant?.optionId,
                            text = replyText,
                            dataCollectionStepId = it.dataCollectionStepId
                        )
                    ),
                    hasOptionId = optionId != null
                )
            } else {
                null
            }
        }

        return MessageOutModel(
            email = email,
            contentParts = mutableListOf<MessagePart>().apply {
                // Without text the content list stays empty, which is the case for file-only
                // messages.
                text?.let { add(MessagePart.Text(value = it)) }
            },
            type = if (email != null) "email" else "message",
            from = senderType ?: "agent",
            time = time.formatTimestamp(),
            files = uri?.let {
                // A file message carries exactly one file, built from the local uri's type,
                // address, name and size.
                listOf(
                    MessageOutModel.File(
                        type = uri.fileType,
                        url = uri.uri,
                        name = uri.name,
                        localPath = uri,
                        size = uri.size
                    )
                )
            },
            department = MessageOutModel.Department(
                id = departmentId ?: -1,
                status = if (isOnline) "online" else "offline"
            ).takeIf { departmentId != null },
            kb = null,
            botAnswer = botAnswer,
            timestamp = time,
            senderId = if (senderType == "agent" && senderId != null) senderId else -1,
            chatId = chatId?.takeIf { it >= 0 } ?: -1,
            customerId = -1,
            isPrivate = isPrivate,
            cid = cid ?: UUID.randomUUID().toString(),
            referenceId = referenceId
        )
    }

    /**
     * Events emitted on events while messages are sent; the send chain emits through the flow it
     * receives in sendDataBlock.
     */
    sealed class SendEvent {

        class TempMessageDataCreated(
            val chatId: Int,
            val messages: List<MessageModel>
        ) : SendEvent() {
            /**
             * Prints the chat id and the temporary messages.
             */
            override fun toString(): String {
                return "TempMessageDataCreated(chatId=$chatId, messages=$messages)"
            }
        }

        class ChatCreated(
            val chatId: Int,
            val chatData: NChatData,
            val messages: List<MessageModel>
        ) : SendEvent() {
            /**
             * The printed form leaves out the messages list.
             */
            override fun toString(): String {
                return "ChatCreated(chatId=$chatId, chatData=$chatData)"
            }
        }

        class MessagesSent(
            val chatId: Int,
            val messages: List<MessageModel>
        ) : SendEvent() {

            /**
             * Wraps a single sent message in a one-element list.
             */
            constructor(
                chatId: Int,
                message: MessageModel
            ) : this(
                chatId = chatId,
                messages = listOf(message)
            )

            override fun toString(): String {
                return "MessagesSent(chatId=$chatId, message=$messages)"
            }
        }

        class MessageError(
            val chatId: Int,
            val messageCid: String,
            val exception: Throwable
        ) : SendEvent() {
            /**
             * The printed form leaves out messageCid.
             */
            override fun toString(): String {
                return "MessageError(chatId=$chatId, exception=$exception)"
            }
        }
    }

    companion object {
        const val initialValue = 0
    }

}
