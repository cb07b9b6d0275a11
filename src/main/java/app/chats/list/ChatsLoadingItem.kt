/*
 * Draws the footer that ChatListContent adds while the next page is loading or has failed. It is a
 * full-width box, padded 8 dp top and bottom, that centres either a loader or a retry button.
 */
package app.chats.list

import am.n_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.list.ChatListUiState
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature_second_phone_chats.list.presentation.ui.avatarSize

internal class ChatsLoadingItem(
    private val state: ChatListUiState,
    private val onRetry: () -> Unit
) : n_2<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // Loading is checked first, so if both flags were set only the loader shows. Otherwise
            // the footer is there because of an error, and the retry button calls onRetry.
            if (state.isLoadingNextPage) {
                EsimLoaderAnimation(modifier = Modifier.size(avatarSize))
            } else {
                f_2.b(onClick = onRetry, content = ContentTypes.retryButtonContent)
            }
        }
    }
}
