/*
 * Turns each UserStateData from the flow into a chat-screen update. Typing events switch the
 * typing indicator on or off for that user, IDLE passes the details to the fragment, and STATUS is
 * ignored. Collection runs inside repeatOnLifecycle on the owner, so invoke suspends for as long
 * as that call does.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.synevik.library.ui.models.chat.UserState
import com.synevik.library.ui.models.chat.UserStateData
import com.synevik.library.utils.constants.isValidId
import kotlinx.coroutines.flow.Flow

/**
 * Collects user state updates while the owner's lifecycle allows it and shows them in the chat screen.
 */
class BindFlowLaunch4(
    private val owner: LifecycleOwner,
    private val flow: Flow<UserStateData>,
    private val fragment: HcChatFragment
) {

    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { data ->
                val userId = data.userId
                when (data.state) {
                    UserState.TYPING -> {
                        // Typing changes are applied only when isValidId accepts the id, so events
                        // without a usable user id leave the indicator untouched.
                        if (isValidId(userId)) {
                            fragment._binding!!.typingView.setTyping(userId, true)
                        }
                    }
                    UserState.STOPPED_TYPING -> {
                        if (isValidId(userId)) {
                            fragment._binding!!.typingView.setTyping(userId, false)
                        }
                    }
                    UserState.STATUS -> Unit
                    UserState.IDLE -> fragment.updateUserState(data.details)
                }
            }
        }
    }
}
