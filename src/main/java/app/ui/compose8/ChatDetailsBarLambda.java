/*
 * Slot content that draws the chat input bar only for a new-message state. It checks isNewMessage
 * on the captured UiState and, when that is true, calls ChatDetailsBar with the styles, input and
 * send callbacks and the focus handle. Otherwise it opens and closes an empty group, so the
 * composer still sees which branch ran.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import app.hilt.fragment.UiState;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import focus.FocusHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatDetailsBarLambda implements Function2 {
    public final UiState state;
    public final ChatStyles styles;
    public final Function1 onInputChange;
    public final Function0 onSendClick;
    public final FocusHandle focusRequester;

    public ChatDetailsBarLambda(FocusHandle focusRequester, UiState uiState, ChatStyles styles, Function0 onSendClick, Function1 onInputChange) {
        this.state = uiState;
        this.styles = styles;
        this.onInputChange = onInputChange;
        this.onSendClick = onSendClick;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skips only when bits 0-1 of the flag word are exactly 2. For example, 2 & 3 = 2 sends
        // skipToGroupEnd and keeps the previous bar, while 3 & 3 = 3 draws again.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            UiState uiState = this.state;
            if (uiState.isNewMessage()) {
                composer.startReplaceableGroup(-1612867854);
                ChatDetailsContentKt.ChatDetailsBar(uiState, this.styles, this.onInputChange, this.onSendClick, this.focusRequester, composer, 24576);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1612543036);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
