/*
 * Builds a state update that starts either a refresh or a full reload of the chat list.
 */
package app.chat.list

class ChatRefreshToggle(val refreshing: Boolean) : (ChatListUiState) -> ChatListUiState
{
    // A refresh keeps the cursor and any next-page error; a full reload (false) clears both, and
    // either way isError is cleared.
    override fun invoke(current: ChatListUiState) =
        current.copy(
            isLoading = !refreshing,
            isRefreshing = refreshing,
            isError = false,
            nextCursor = if (refreshing) current.nextCursor else null,
            isLoadingNextPage = false,
            isNextPageError = refreshing && current.isNextPageError
        )
}
