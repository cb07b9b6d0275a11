/*
 * Zero-argument callback that passes a message's key to onDelete only when the message status is
 * MessageStatus.Error; for any other status, calling it does nothing. The status is read at call
 * time from the MessageUiState captured in the constructor.
 */
package app.ui.compose8;

import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.hilt.fragment.MessageUiState;

public final class MessageErrorHandler implements Function0 {
    public final MessageUiState message;
    public final Function1 onDelete;

    public MessageErrorHandler(MessageUiState message, Function1 onDelete) {
        this.message = message;
        this.onDelete = onDelete;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MessageUiState message = this.message;
        if (message.getStatus() == ChatDetailsContract.MessageStatus.Error) {
            this.onDelete.invoke(message.getKey());
        }
        return Unit.INSTANCE;
    }
}
