package app.chats.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.chat.list.ChatListUiState
import app.di.ValueTransformer
import kotlin.Unit

/**
 * Fills the chat list's [LazyListScope] with one item per chat and, while the next page is loading
 * or has failed, a footer item.
 *
 * [state] Current chat-list model with chats and pagination flags.
 * [styles] Item styles passed to every chat item.
 * [onDismiss] Click action of the footer button.
 */
internal class ChatListContent(
    private val state: ChatListUiState,
    private val styles: ChatItemStyles,
    private val onItemClick: (Long) -> Unit,
    private val onDeleteClick: (Long) -> Unit,
    private val onDismiss: () -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        // One item per chat, in the order of state.chats. Keys and content types are derived from
        // the same list, so they stay in step with count.
        p1.items(
            count = state.chats.size,
            key = ContentFooterLambda(ValueTransformer(6), state.chats, 0),
            contentType = StateHolder(0, state.chats),
            itemContent = ComposableLambdaImpl(
                802480018,
                true,
                CardRemoveState(state.chats, styles, onItemClick, onDeleteClick)
            )
        )
        // The footer goes after all chats and only while the next page is loading or failed.
        // onDismiss becomes its retry action.
        if (state.isLoadingNextPage || state.isNextPageError) {
            p1.item(
                content = ComposableLambdaImpl(
                    -1479019793,
                    true,
                    ChatsLoadingItem(state = state, onRetry = onDismiss)
                )
            )
        }
    }
}
