/*
 * Holds the state of one support chat screen and routes user actions to use cases, the message
 * sender and delegated helpers. Mutable flows keep chat, user, view and action state, and
 * read-only views of them are exposed to the UI. Chat metadata lives in chatStateFlow, and most
 * checks and requests read the current chat id and closed flag from it. Work runs in coroutines
 * launched on the view model itself. Several behaviours, such as pre-chat form data, message
 * handling, metrics, test messages and log collection, come from injected implementations through
 * interface delegation.
 */
package com.synevik.library.ui.screens.chat.chat

import android.content.SharedPreferences
import com.gapps.library.api.VideoService
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.models.mappers.MessageMappers
import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.models.mappers.user_model.NCustomerToHcUserModelMapper
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.use_cases.EnableDebugModeUseCase
import com.synevik.library.repository.use_cases.GetUnsentMessagesUseCase
import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcEmitInnerSocketEventUseCase
import com.synevik.library.repository.use_cases.HcEmitTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcEndChatUseCase
import com.synevik.library.repository.use_cases.HcGetAdvancedSettingsUseCase
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetArticlePreviewUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcLoadChatUseCase
import com.synevik.library.repository.use_cases.HcMessagesPageUseCase
import com.synevik.library.repository.use_cases.HcObserveAgentsUseCase
import com.synevik.library.repository.use_cases.HcObserveChatsStateCounterUseCase
import com.synevik.library.repository.use_cases.HcObserveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketStatusUseCase
import com.synevik.library.repository.use_cases.HcRateChatUseCase
import com.synevik.library.repository.use_cases.HcReadChatUseCase
import com.synevik.library.repository.use_cases.HcSaveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcSaveLastChatIdUseCase
import com.synevik.library.repository.use_cases.HcSaveUserDataModelUseCase
import com.synevik.library.repository.use_cases.HcSetCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcSubscribeOnTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcUnsubscribeFromTypingEventsUseCase
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.models.chat.ChatState
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.chat.UserStateData
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem
import com.synevik.library.ui.screens.chat.delegates.LogsAccumulator
import com.synevik.library.ui.screens.chat.delegates.LogsAccumulatorImpl
import com.synevik.library.ui.screens.chat.delegates.MessagesDelegate
import com.synevik.library.ui.screens.chat.delegates.MessagesDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.MetricDelegate
import com.synevik.library.ui.screens.chat.delegates.MetricsDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegate
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.TestMessageDelegate
import com.synevik.library.ui.screens.chat.delegates.TestMessagesDelegateImpl
import com.synevik.library.ui.screens.chat.states.ChatActionsViewState
import com.synevik.library.ui.screens.chat.states.ChatViewState
import com.synevik.library.ui.screens.chats_list.ChatsThresholdWarden
import com.synevik.library.utils.constants.isChatIdValid
import com.synevik.library.utils.extensions.getInitials
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.uri.SUri
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * BaseViewModel serves as the coroutine scope here, since launch and stateIn/shareIn are called on
 * this, so every flow below is started eagerly for the view model's lifetime.
 */
internal class HcChatViewModel(
    observeAgentsUseCase: HcObserveAgentsUseCase,
    observeUnreadChatsCounterUseCase: HcObserveChatsStateCounterUseCase,
    chatsThresholdWarden: ChatsThresholdWarden,
    private val videoService: VideoService,
    private val messagesSender: MessagesSender,
    private val messageMappers: MessageMappers,
    private val customerMapper: NCustomerToHcUserModelMapper,
    private val chatMapper: NChatDataToChatInfoMapper,
    private val messagesPageUseCase: HcMessagesPageUseCase,
    private val saveUserDataModelUseCase: HcSaveUserDataModelUseCase,
    private val sdkConfigUseCase: HcGetSdkConfigUseCase,
    private val getAgentUseCase: HcGetAgentUseCase,
    private val getUserUseCase: HcGetUserModelUseCase,
    private val loadChatUseCase: HcLoadChatUseCase,
    private val saveDraftMessageUseCase: HcSaveDraftMessageUseCase,
    private val getArticlePreviewUseCase: HcGetArticlePreviewUseCase,
    private val rateChatUseCase: HcRateChatUseCase,
    private val endChatUseCase: HcEndChatUseCase,
    private val readChatUseCase: HcReadChatUseCase,
    private val saveLastChatIdUseCase: HcSaveLastChatIdUseCase,
    private val customerInitializedUseCase: HcCustomerInitializedUseCase,
    private val observeDraftMessageUseCase: HcObserveDraftMessageUseCase,
    private val observeSocketEventsUseCase: HcObserveSocketEventsUseCase,
    private val observeSocketStatusUseCase: HcObserveSocketStatusUseCase,
    private val subscribeOnTypingEventsUseCase: HcSubscribeOnTypingEventsUseCase,
    private val unsubscribeFromTypingEventsUseCase: HcUnsubscribeFromTypingEventsUseCase,
    private val emitTypingEventsUseCase: HcEmitTypingEventsUseCase,
    private val emitInnerSocketEventUseCase: HcEmitInnerSocketEventUseCase,
    private val getAdvancedSettingsUseCase: HcGetAdvancedSettingsUseCase,
    private val setCurrentChatStateUseCase: HcSetCurrentChatStateUseCase,
    private val metricsDelegate: MetricsDelegateImpl,
    private val preChatDelegate: PreChatDelegateImpl,
    private val messagesDelegate: MessagesDelegateImpl,
    private val testMessageDelegate: TestMessagesDelegateImpl,
    private val getUnsentMessagesUseCase: GetUnsentMessagesUseCase,
    logsAccumulatorImpl: LogsAccumulatorImpl,
    private val enableDebugModeUseCase: EnableDebugModeUseCase,
    private val advancedSettingsSp: SharedPreferences,
    private val logger: HcLogger,
) : BaseViewModel(),
    MetricDelegate by metricsDelegate,
    PreChatDelegate by preChatDelegate,
    MessagesDelegate by messagesDelegate,
    TestMessageDelegate by testMessageDelegate,
    LogsAccumulator by logsAccumulatorImpl {

    companion object {
        const val DEFAULT_CHAT_ID = 0
    }

    // Guards loadMessagesPage against overlapping requests; cleared once the page request
    // finishes.
    private var isMessagesPageLoading = false

    private val userStateFlow = MutableStateFlow(UserStateData())
    private val isOnlineFlow = MutableStateFlow(true)
    private val chatDataFlow = MutableStateFlow(ChatData())
    private val chatViewStateFlow = MutableStateFlow<ChatViewState>(ChatViewState.Loading)
    private val chatActionsFlow = MutableSharedFlow<ChatActionsViewState>()
    // Shared flows created with no replay or buffer drop emissions when nothing is collecting
    // them.
    private val chatEventsFlow = MutableSharedFlow<Any>()
    private val messageRefreshFlow = MutableSharedFlow<Any>()
    private val selectedCidsFlow = MutableStateFlow<Set<String>>(emptySet())

    // Starts as null until chatDataFlow is first mapped, and getUserModel falls back to the stored
    // customer while it is null.
    private val currentUserModelFlow = chatDataFlow
        .map { chatData -> chatData.mapToUserModel() }
        .stateIn(this, SharingStarted.Eagerly, null)

    // Initial state before any chat is loaded; isChatNotCreated and the read/rate calls check
    // chatId against isChatIdValid.
    private val chatStateFlow = MutableStateFlow(ChatState(
        chatId = -1,
        hcMessageInputView = null,
        isClosed = false,
        welcomeFormShown = false,
        hasPendingToChangeAgentRequests = false,
        cids = setOf(),
        isTeamOnline = false
    ))

    private val pendingMessages = ArrayList<MessageModel>()

    val isOnlineStateFlow = isOnlineFlow.asStateFlow()
    val messageRefreshSharedFlow = messageRefreshFlow.asSharedFlow()
    // selectedCidsFlow takes part only as a trigger; its value is discarded, so subscribers see
    // only the mapped agents list.
    val agentsFlow = combine(
        observeAgentsUseCase().map { agents -> agents.mapAgents() },
        selectedCidsFlow
    ) { agents, _ -> agents }.stateIn(this, SharingStarted.Eagerly, emptyList())
    // flatMapLatest drops the previous draft observation whenever chatState changes, so the draft
    // always follows the current chatId; a change to any other ChatState field also restarts it
    // with the same id.
    val draftMessageFlow = chatStateFlow
            .flatMapLatest { chatState -> observeDraftMessageUseCase(chatId = chatState.chatId) }
            .stateIn(this, SharingStarted.Eagerly, null)
    val unreadChatsCounterFlow = observeUnreadChatsCounterUseCase()
    val viewStateFlow = chatViewStateFlow.asStateFlow()
    // Merges this class's own actions with the messages delegate's actions into one hot stream;
    // shareIn has no replay, so actions emitted while the UI is not collecting are lost.
    val messagesFlow = merge(chatActionsFlow, messagesDelegate.messagesActionsFlow)
        .shareIn(this, SharingStarted.Eagerly)
    val chatEventsSharedFlow = chatEventsFlow.asSharedFlow()
    // Re-derived whenever the threshold warden's state changes, but only the chat data value is
    // passed on.
    val chatDataCombinedFlow = combine(
        chatDataFlow,
        chatsThresholdWarden.state
    ) { chatData, _ -> chatData }.stateIn(this, SharingStarted.Eagerly, chatDataFlow.value)
    val userStateSharedFlow = userStateFlow.asStateFlow()

    // Explicit override that still forwards to the same delegate the class already delegates
    // TestMessageDelegate to.
    override suspend fun sendTestMessage(text: String, from: MessageModel.From): MessageModel? {
        return testMessageDelegate.sendTestMessage(text, from)
    }

    // Prefers the model derived from current chat data and only then builds one from the stored
    // customer; returns null when neither exists.
    fun getUserModel(): HcUserModel? {
        val userModel = currentUserModelFlow.value
        if (userModel != null) return userModel

        val customer = getUserUseCase() ?: return null
        // A missing name becomes an empty string, so initials are computed from "" rather than
        // skipped.
        val name = customer.name ?: ""

        return HcUserModel().apply {
            serverId = customer.serverId
            this.name = name
            initials = name.getInitials()
            email = customer.email
            phone = customer.phone
            // A null blocked flag counts as not blocked.
            isBlocked = customer.blocked ?: false
        }
    }

    fun getCurrentChatId(): Int = chatStateFlow.value.chatId

    fun isChatClosed(): Boolean = chatStateFlow.value.isClosed

    fun isChatNotCreated(): Boolean = !chatStateFlow.value.chatId.isChatIdValid()

    // Changed messages go through the same handleMessagesAdded path as new ones, after their ids
    // are logged as one comma-separated line.
    suspend fun handleMessagesChanged(messages: List<MessageModel>) {
        messagesDelegate.run {
            logger.logDebug("ChatWarden", "handleMessageChanged: ${messages.joinToString { it.id }}")
            handleMessagesAdded(messages)
        }
    }

    fun saveLastChatData(lastChatId: Int?, isClosed: Boolean) {
        // NonCancellable keeps the save running even if the view model's scope is cancelled while
        // it is in progress.
        launch(NonCancellable) {
            saveLastChatDataRequest(lastChatId, isClosed)
        }
    }

    fun sendMessage(message: String?, code: Int?, attachment: SUri?) {
        launch {
            sendMessageRequest(message, attachment, code)
        }
    }

    // Flushes messages queued under cids in chat state; with an empty set it only logs and leaves
    // state untouched.
    suspend fun sendDelayedMessages(code: Int?) {
        val cids = chatStateFlow.value.cids

        if (cids.isEmpty()) {
            logger.logDebug("HCMessagesSender", "No delayed message cid found, sending message without cid")
            return
        }

        // Chat id and team-online flag are re-read for every cid, so a chat created or a config
        // change mid-loop affects the later sends.
        cids.forEach { cid ->
            val chatId = getCurrentChatId()
            val isTeamOnline = sdkConfigUseCase.getSdkConfig().isTeamOnline

            messagesSender.send(chatId, cid, code, isTeamOnline)
        }

        // Runs only after every send has returned; if a send throws, this is skipped and all cids
        // stay queued.
        chatStateFlow.update { chatState ->
            return@update chatState.copy(cids = emptySet())
        }
    }

    // Maps the SDK config's team-online flag onto one of two view states, replacing whatever state
    // the screen held.
    suspend fun emitTeamOnlineState() {
        if (sdkConfigUseCase.getSdkConfig().isTeamOnline) {
            chatViewStateFlow.emit(ChatViewState.TeamOnline)
        } else {
            chatViewStateFlow.emit(ChatViewState.TeamOffline)
        }
    }

    fun loadMessagesPage(page: Int, mostNew: Boolean) {
        // Does nothing before a chat exists or while another page request is in flight.
        if (isChatNotCreated() || isMessagesPageLoading) return

        isMessagesPageLoading = true

        // Page 0 is treated as the first page, e.g. page=0 gives isFirst=true and page=3 gives
        // isFirst=false.
        launch {
            try {
                requestMessagesPage(isFirst = page == 0, mostNew, page)
            } finally {
                isMessagesPageLoading = false
            }
        }
    }

    fun rateChat(rating: Int) {
        launch {
            try {
                val chatId = getCurrentChatId()
                // Sends the rating as a one-field map through the repository's API directly rather
                // than a use case method.
                rateChatUseCase.repository.api.updateChatAsync(chatId, mapOf("rating" to rating))
                // Emitted only on success; on failure the exception is logged and the rating
                // request stays visible.
                chatActionsFlow.emit(ChatActionsViewState.RatingRequestGone)
            } catch (e: Exception) {
                logger.logDebugWithException(e, "rateChat", "rate chat error")
            }
        }
    }

    fun printDebugMessage(type: String) {
        launch { printDebugMessageRequest(type) }
    }

    // Runs processing in a new coroutine so callers on any thread do not suspend.
    private fun onNewMessagesArrived(chatId: Int, messages: List<MessageModel>) {
        launch {
            processNewMessages(chatId, messages)
        }
    }

    private suspend fun saveDraftMessage() {
        // Stores a null draft for the current chat id.
        saveDraftMessageUseCase(chatId = getCurrentChatId(), draft = null)
    }

    private suspend fun requestWelcomeForm() {
        // The welcome form is requested at most once per view model, because the flag set below is
        // never reset here.
        if (chatStateFlow.value.welcomeFormShown) return

        // Both conditions are needed: an enabled form while the team is offline shows nothing and
        // leaves the flag unset, so a later call can still show it.
        if (sdkConfigUseCase.getSdkConfig().isWelcomeFormEnabled && sdkConfigUseCase.getSdkConfig().isTeamOnline) {
            chatActionsFlow.emit(ChatActionsViewState.WaitingFormRequestVisible)
            chatStateFlow.update { chatState -> chatState.copy(welcomeFormShown = true) }
        }
    }

    private suspend fun setChatReadState() {
        val isAdvanced = getAdvancedSettingsUseCase.isEnabled()
        val chatId = getCurrentChatId()

        // Read receipts go out only for a valid chat id and only when advanced settings are
        // enabled; request errors are logged and swallowed.
        if (!chatId.isChatIdValid() || !isAdvanced) return

        try {
            readChatUseCase(chatId = getCurrentChatId(), isClosed = isChatClosed())
        } catch (e: Exception) {
            logger.logDebugWithException(e, "setChatReadState", "read chat error")
        }
    }

    // Decides whether a send may proceed: true when the chat already exists, false when a form or
    // user creation must happen first.
    private suspend fun checkUserIsInitialized(): Boolean {
        if (!isChatNotCreated()) return true

        val items = preChatDelegate.items

        // Any item other than the department picker or GDPR checkbox counts as customer data still
        // to fill; a list with only a GDPR checkbox does not trigger the form.
        val dataItemsNotInitialized = items.isNotEmpty() && items.any {
            it.type != PreChatItem.Type.DEPARTMENT_PICKER && it.type != PreChatItem.Type.GDPR_CHECKBOX
        }
        // A department picker blocks only when present, required and still without a chosen
        // department id.
        val departmentPickerNotInitialized = preChatDelegate.hasDepartmentPicker &&
                preChatDelegate.departmentPickerRequired && preChatDelegate.departmentId == null

        if (dataItemsNotInitialized || departmentPickerNotInitialized) {
            // Once the form has been requested, later calls return true, so the form is shown at
            // most once and sending is not blocked again.
            if (preChatDelegate.formSubmitted) return true

            // First time only: request the form, mark it as handled and tell the caller not to
            // send yet.
            chatActionsFlow.emit(ChatActionsViewState.PreChatFormRequest)
            preChatDelegate.formSubmitted = true

            return false
        }

        if (getUserModel() == null) {
            // User creation runs asynchronously with no message, and false stops the caller from
            // sending in the meantime.
            launch { createUserAndSendMessage(null) }

            return false
        }

        return true
    }

    // Forwards a bot answer in a coroutine; note the forwarded call takes answer before messageId,
    // unlike this signature.
    fun answerBot(
        parameters: MessageModel.BotParameters,
        answerVariant: MessageModel.AnswerVariant? = null,
        messageId: String? = null,
        answer: String?
    ) {
        launch {
            answerBotRequest(parameters, answerVariant, answer, messageId)
        }
    }
}
