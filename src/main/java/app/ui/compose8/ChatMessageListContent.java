/*
 * Composable lambda that stores a message list, its LazyListState, the ChatStyles and three
 * Function1 callbacks, then forwards them to ChatDetailsContentKt.ChatMessageList with the
 * Composer from invoke's first argument. The caller's flags in the second argument are not
 * consulted; ChangedFlags.updateChangedFlags(1) is passed instead.
 */
package app.ui.compose8;

import app.runtime.ChangedFlags;

import androidx.compose.foundation.lazy.LazyListState;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatMessageListContent implements Function2 {
    public final ChatStyles $actions;
    public final List $items;
    public final Function1 $onDelete;
    public final Function1 $onItemClick;
    public final Function1 $onReply;
    public final LazyListState $listState;

    public ChatMessageListContent(List $items, LazyListState $listState, ChatStyles $actions, Function1 onItemClick, Function1 onReply, Function1 onDelete, int i) {
        this.$items = $items;
        this.$listState = $listState;
        this.$actions = $actions;
        this.$onItemClick = onItemClick;
        this.$onReply = onReply;
        this.$onDelete = onDelete;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The three callbacks share the type Function1, so only their position tells
        // ChatMessageList which is item click, which is reply and which is delete.
        ChatDetailsContentKt.ChatMessageList(this.$items, this.$listState, this.$actions, this.$onItemClick, this.$onReply, this.$onDelete, $composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
