/*
 * Composable lambda that repeats ChatDetailsContentKt.ScrollChatListToIndex with the captured
 * index and LazyListState, using the Composer from its first argument and ignoring the second. The
 * flag argument is always ChangedFlags.updateChangedFlags(1), whatever flags the caller holds.
 */
package app.ui.compose8;

import app.runtime.ChangedFlags;

import androidx.compose.foundation.lazy.LazyListState;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatListScrollEffect implements Function2 {
    public final int $index;
    public final LazyListState $listState;

    public ChatListScrollEffect(int $index, int i, LazyListState $listState) {
        this.$index = $index;
        this.$listState = $listState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ChatDetailsContentKt.ScrollChatListToIndex(this.$index, this.$listState, $composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
