/*
 * Coordinates the chat screen's input area, the additional container above it and the toolbar's
 * online mark from one state flow. Callers push changes through setChatLock, showRating and
 * updateBotParameters, and each of these copies a new ChatWardenState into chatState. A coroutine
 * started in init collects that flow and swaps the current InputStrategy. The same flow is mapped
 * to the bot agent user and exposed as chatUser. setTeamOnline, setInputState and
 * setAdditionalState act on the views directly but consult the lock in chatState, and a visible
 * rating panel is never replaced by the offline panel.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.synevik.library.databinding.FragmentHcChatBinding
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat.HcChatViewModel
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.InputStrategy
import com.synevik.library.utils.extensions.tickerFlow
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer
import com.synevik.library.utils.views.input.HcInputView
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ChatWarden(
    val lifecycleOwner: LifecycleOwner,
    val binding: FragmentHcChatBinding,
    val viewModel: HcChatViewModel,
    val listener: Listener,
    val logger: HcLogger,
) {

    /**
     * Callbacks to the owning screen; onUserTyping receives the current chatUser value, which may
     * be null.
     */
    interface Listener {
        fun onTextInput(text: String)
        fun onUserTyping(user: HcUserModel?)
    }

    /**
     * Each listener is built on first access and keeps a reference back to this warden.
     */
    private val additionalContainerListener = lazy { ChatWardenAdditionalContainerListener(this) }
    private val messageAreaListener = lazy { ChatWardenMessageAreaListener(this) }
    private val keyboardContainerListener = lazy { ChatWardenUnderKeyboardListener(this) }

    /**
     * Last lock given to setChatLock, used only to skip repeated calls; getChatLock reads the lock
     * from chatState instead.
     */
    private var chatLock: HcChatLock? = null
    /**
     * Chosen by ChatWardenStateCollector whenever chatState changes; sendMessage forwards answers
     * to it and does nothing while it is null.
     */
    var inputStrategy: InputStrategy? = null
    private var job: Job? = null

    private val debounced = tickerFlow(500.milliseconds)

    /**
     * Single source for lock, bot parameters, bot agent and rating; each setter replaces it with a
     * copy, and a copy equal to the current state is not emitted again.
     */
    private val chatState = MutableStateFlow(ChatWardenState())
    /**
     * Maps every state to the agent user for its botAgent; Eagerly starts collecting at once in
     * the lifecycle scope, and the value stays null until the first lookup finishes.
     */
    val chatUser = ChatWardenUserFlow(chatState, this).stateIn(lifecycleOwner.lifecycleScope, SharingStarted.Eagerly, null)

    init {
        // Starts the collector that picks an input strategy; it runs in lifecycleScope, so it ends
        // with the owner.
        lifecycleOwner.lifecycleScope.launch {
            ChatWardenStateLauncher(lifecycleOwner, chatState, this@ChatWarden).run()
        }
    }

    fun setTeamOnline(online: Boolean) {
        // A bot lock suppresses the whole update, toolbar included.
        if (getChatLock() is HcChatLock.Bot) {
            logger.logDebug(TAG, "Online changed: $online. Can't show 'cause bot locked chat")
            return
        }

        // Rating panels take priority: while one is shown, the online flag changes only the
        // toolbar.
        val currentState = binding.additionalChatContainer.currentState
        if (currentState != AdditionalChatContainer.State.RATING_3
                && currentState != AdditionalChatContainer.State.RATING_3_INVERTED
                && currentState != AdditionalChatContainer.State.RATING_5
                && currentState != AdditionalChatContainer.State.RATING_5_INVERTED) {
            when {
                online -> setAdditionalState(AdditionalChatContainer.State.HIDDEN)
                // For a closed chat going offline the container keeps whatever it shows; online =
                // false with a Closed lock leaves the container as is but still marks the toolbar
                // offline.
                getChatLock() is HcChatLock.Closed -> { /* nothing to do */ }
                else -> setAdditionalState(AdditionalChatContainer.State.OFFLINE)
            }
        }
        binding.toolbar.setTeamOnline(online)
    }

    fun showRating(ratingType: Int, requested: Boolean, isRatingInverted: Boolean) {
        if (getChatLock() is HcChatLock.Bot) {
            logger.logDebug(TAG, "Rating requested: $requested. Rating type: $ratingType. Can't show 'cause bot locked chat")
            return
        }

        // requested = false clears the rating whatever ratingType says; the state collector turns
        // a rating into RatingStrategy only while the lock is Closed.
        chatState.update { oldState ->
            oldState.copy(rating = if (requested) ChatWardenState.Rating(ratingType, isRatingInverted) else null)
        }
    }

    /**
     * Synchronized on this instance; update itself already applies the copy atomically.
     */
    @Synchronized
    fun updateBotParameters(botParameters: MessageModel.BotParameters, botAgent: Int?) {
        chatState.update {
            it.copy(botParameters = botParameters, botAgent = botAgent)
        }
        logger.logDebug(TAG, "bot parameters was updated: $botParameters")
    }

    fun setChatLock(chatLock: HcChatLock?) {
        // Compared by equality against the field, so passing the same lock again emits nothing and
        // logs nothing.
        if (this.chatLock == chatLock) {
            return
        }
        this.chatLock = chatLock

        logger.logDebug(TAG, "Bot is " + (if (this.chatLock == null) "unlocked" else "locked") + " chat. Type: $chatLock")

        // Bot parameters survive only while a Bot lock is set; any other lock, or null, clears
        // them in the same update, so the collector sees both changes at once.
        val botParameters = if (chatLock is HcChatLock.Bot) chatState.value.botParameters else null
        chatState.update {
            it.copy(chatLock = chatLock, botParameters = botParameters)
        }
    }

    fun setInputState(inputState: HcInputView.InputState) {
        // A closed chat accepts only the CLOSED input state; every other request is logged and
        // dropped.
        if (getChatLock() is HcChatLock.Closed && inputState != HcInputView.InputState.CLOSED) {
            logger.logDebug(TAG, "Chat is closed. We cant change the input state: $inputState")
            return
        }
        logger.logDebug(TAG, "Input state: ${inputState.name}")
        binding.inputView.setState(inputState)
    }

    fun setAdditionalState(state: AdditionalChatContainer.State) {
        logger.logDebug(TAG, "Additional state: ${state.name}")

        // Read from the view, so the check reflects what is on screen rather than chatState.
        val currentState = binding.additionalChatContainer.currentState
        if (currentState == state) {
            logger.logDebug(TAG, "Additional state is the same. Skip")
            return
        }

        // Only OFFLINE is blocked over a rating; HIDDEN or any other state still replaces it.
        if ((currentState == AdditionalChatContainer.State.RATING_3
                        || currentState == AdditionalChatContainer.State.RATING_3_INVERTED
                        || currentState == AdditionalChatContainer.State.RATING_5
                        || currentState == AdditionalChatContainer.State.RATING_5_INVERTED
                        ) && state == AdditionalChatContainer.State.OFFLINE) {
            logger.logDebug(TAG, "Rating is visible. Can't show offline state")
            return
        }


        binding.additionalChatContainer.setState(state)
    }

    /**
     * Reads from chatState, so it reflects setChatLock as soon as the update lands.
     */
    fun getChatLock() = chatState.value.chatLock

    companion object {
        const val initialValue = 0
        /**
         * Shared log tag, also imported by ChatWardenStateCollector.
         */
        const val TAG = "ChatWarden"

        /**
         * Delivers text, an image or a chosen answer through the current input strategy, with the
         * chat id read from the view model at send time; nothing is sent while no strategy is set.
         */
        fun sendMessage(warden: ChatWarden, text: String? = null, image: SUri? = null, answerVariant: MessageModel.AnswerVariant? = null) {
            warden.inputStrategy?.onAnswer(text, warden.viewModel.chatStateFlow.value.chatId, image, answerVariant)
        }
    }
}
