/*
 * Immutable chat-list screen state holding rows, loading and error flags, SMS availability and
 * next-page paging fields.
 */
package app.chat.list

/**
 * Defaults describe the first load: no rows, isLoading true and no cursor.
 */
data class ChatListUiState(

    val chats: List<ChatItemUiState> = emptyList(),
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val isSmsAvailable: Boolean = false,

    val nextCursor: Int? = null,
    val isLoadingNextPage: Boolean = false,
    val isNextPageError: Boolean = false
) : mvi.UiState
