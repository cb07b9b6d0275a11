/*
 * Collects chat action view states from the flow and turns each into a UI effect on the chat
 * fragment. The rating prompt is shown or hidden through chatWarden, the pre-chat form opens as a
 * child fragment, and the waiting form is toggled. Bot parameters are forwarded to chatWarden, and
 * an error state shows an error. Collection runs inside owner.repeatOnLifecycle, so this suspend
 * function must be launched from a coroutine.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.synevik.library.R
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.HcPreChatFragment
import com.synevik.library.ui.screens.chat.states.ChatActionsViewState
import com.synevik.library.utils.extensions.replaceFragment
import kotlinx.coroutines.flow.Flow

internal suspend fun HcChatFragment.collectChatActions(
    owner: LifecycleOwner, flow: Flow<ChatActionsViewState>
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect {
            when (it) {
                is ChatActionsViewState.RatingRequestVisible -> {
                    chatWarden.showRating(
                        rating = it.rating,
                        isVisible = true,
                        isCancelable = it.isCancelable
                    )
                }

                is ChatActionsViewState.RatingRequestGone -> {
                    // Hiding reuses showRating with isVisible false, passing a fixed rating and
                    // isCancelable false rather than values from the state.
                    chatWarden.showRating(rating = 3, isVisible = false, isCancelable = false)
                }

                is ChatActionsViewState.PreChatFormRequest -> {
                    val adapter = adapter
                    adapter.let {
                        val preChatForm = HcPreChatFragment()

                        // Each request builds a fresh HcPreChatFragment that replaces whatever
                        // fullScreenFragmentContainer holds, under the tag "HCPreChatFragment",
                        // with fade-in and fade-out animations.
                        childFragmentManager.replaceFragment(
                            R.id.fullScreenFragmentContainer, preChatForm,
                            "HCPreChatFragment", R.anim.fade_in, R.anim.fade_out
                        )
                    }
                }

                is ChatActionsViewState.WaitingFormRequestVisible -> {
                    setWaitingFormVisible(true)
                }

                is ChatActionsViewState.WaitingFormRequestGone -> {
                    setWaitingFormVisible(false)
                }

                is ChatActionsViewState.ChatBotAnswerRequestVisible -> {
                    // The bot parameters and their index are both handed to chatWarden.
                    chatWarden.updateBotParameters(it.botParameters, it.index)
                }

                // The Gone case does nothing, so earlier bot parameters are not cleared here.
                ChatActionsViewState.ChatBotAnswerRequestGone -> {
                    //ignore
                }

                is ChatActionsViewState.Error -> {
                    // showError is called with null, not with anything taken from the Error state.
                    showError(null)
                }
            }
        }
    }
}
