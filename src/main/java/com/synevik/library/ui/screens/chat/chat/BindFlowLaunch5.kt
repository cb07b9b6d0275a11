/*
 * Maps each MessageViewState from the flow onto the chat screen's message list, placeholder and
 * paging loader. Initial loading empties the adapter and resets the fragment's scroll listener so
 * paging starts over, and initial loaded swaps the placeholder for the list. Continuous states
 * toggle the paging loader. Errors show either a full-screen error or a paging error, depending on
 * whether any messages are held.
 */
package com.synevik.library.ui.screens.chat.chat

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.synevik.library.ui.screens.chat.states.MessageViewState
import kotlinx.coroutines.flow.Flow

/**
 * Collects message loading states while the owner's lifecycle allows it and updates the message list.
 */
class BindFlowLaunch5(
    private val owner: LifecycleOwner,
    private val flow: Flow<MessageViewState>,
    private val fragment: HcChatFragment
) {

    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { state ->
                when {
                    state is MessageViewState.DebugMessage -> {
                        // A debug state replaces the adapter content with a single null entry.
                        fragment.messagesAdapter.setMessages(listOf(null), false)
                    }
                    state is MessageViewState.InitialLoading -> {
                        val adapter = fragment.messagesAdapter
                        val items = adapter.items
                        // The size is read before clear() because notifyItemRangeRemoved needs the
                        // old count. With 5 items it reports 5 removals starting at position 0.
                        val size = items.size
                        items.clear()
                        adapter.notifyItemRangeRemoved(0, size)

                        // reset paging of the scroll listener
                        val scrollListener = fragment.scrollListener
                        scrollListener.currentPage = 0
                        scrollListener.previousTotalItemCount = 0
                        scrollListener.loading = true

                        fragment._binding!!.placeholder.setLoading(true)
                        fragment._binding!!.messagesList.visibility = View.GONE
                    }
                    state == MessageViewState.InitialLoaded -> {
                        fragment._binding!!.placeholder.hide()
                        fragment._binding!!.messagesList.visibility = View.VISIBLE
                    }
                    state == MessageViewState.ContinuousLoading -> {
                        fragment._binding!!.messagesList.post { fragment.showPagingLoader(true) }
                    }
                    state == MessageViewState.ContinuousLoaded -> {
                        fragment._binding!!.messagesList.post { fragment.showPagingLoader(false) }
                    }
                    state is MessageViewState.Error -> {
                        // The check reads the view model's current message list. With no messages,
                        // the placeholder shows an error whose action calls retryLoading.
                        // Otherwise only the paging error is posted below the existing list.
                        if (fragment.viewModel.chatState.messages.value.isEmpty()) {
                            fragment._binding!!.placeholder.showError(2132083687, 2131231699) {
                                fragment.retryLoading()
                            }
                        } else {
                            fragment._binding!!.messagesList.post { fragment.showPagingError() }
                        }
                    }
                }
            }
        }
    }
}
