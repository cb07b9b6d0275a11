/*
 * Composable lambda that captures one message's MessageUiState, the ChatStyles and the reply and
 * delete callbacks, and on invoke passes them to ChatDetailsContentKt.ChatMessageItem with the
 * given Composer. The second invoke argument is not read; the flag argument is always
 * ChangedFlags.updateChangedFlags(1).
 */
package app.ui.compose8;

import app.runtime.ChangedFlags;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;

import app.hilt.fragment.MessageUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatMessageContent implements Function2 {
    public final ChatStyles $actions;
    public final Function1 $onDelete;
    public final Function1 $onReply;
    public final MessageUiState $message;

    public ChatMessageContent(MessageUiState $message, ChatStyles $actions, Function1 onReply, Function1 onDelete, int i) {
        this.$message = $message;
        this.$actions = $actions;
        this.$onReply = onReply;
        this.$onDelete = onDelete;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // onReply comes before onDelete, and both are Function1, so swapping them would still
        // compile.
        ChatDetailsContentKt.ChatMessageItem(this.$message, this.$actions, this.$onReply, this.$onDelete, $composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
