package app.chat.list

import app.model3.Result2
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

// Kind 0 applies a next-page result to the list state; any other kind binds a player to a view.
class ChatListReducer(
    val extra: Int,
    val kind: Int,
    val value: Any,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(raw: Any?): Any? = when (kind) {
        0 -> {
            val paging = value as Result2<Int?>
            val state = raw as ChatListUiState
            when (paging) {
                is Result2.Success -> {
                    val cursor = paging.value
                    state.copy(
                        nextCursor = if (cursor == extra) null else cursor,
                        isLoadingNextPage = false
                    )
                }

                // Result2 is a Java class, so the remaining subclasses, Failure and NetworkFailure,
                // are matched by else.
                else -> state.copy(isLoadingNextPage = false, isNextPageError = true)
            }
        }

        else -> {
            val player = value as Player
            val view = raw as StyledPlayerView
            view.player = player
            // Only the bottom padding takes extra; the other sides are set to 0.
            view.setPadding(0, 0, 0, extra)
        }
    }
}
