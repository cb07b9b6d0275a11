/*
 * Composable body for the chat message input row. It reads the draft text and the send-enabled
 * flag from the captured UiState and the input style from ChatStyles, then calls ChatDetailsMenu.
 * Two wrappers around onInputChange are cached in consecutive remembered slots, one used as the
 * text-change handler and one as a Function0 action. Both are rebuilt only when onInputChange
 * changes or their slot is empty.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import app.hilt.fragment.UiState;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import clicks.ClickHandler;

import focus.FocusHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import text.TextStyling;

public final class ChatDetailsMenuLambda implements Function2 {
    public final UiState state;
    public final ChatStyles styles;
    public final FocusHandle focusRequester;
    public final Function1 onInputChange;
    public final Function0 onSendClick;

    public ChatDetailsMenuLambda(FocusHandle focusRequester, UiState uiState, ChatStyles styles, Function0 onSendClick, Function1 onInputChange) {
        this.state = uiState;
        this.styles = styles;
        this.focusRequester = focusRequester;
        this.onInputChange = onInputChange;
        this.onSendClick = onSendClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            UiState uiState = this.state;
            String str = uiState.msgText;
            boolean z = uiState.isSendEnabled;
            TextStyling textStyle = this.styles.inputStyle;
            Function1 function1 = this.onInputChange;
            // A changed callback, or an empty slot on first composition, creates a new
            // SignUpFieldHandler. Otherwise the stored one is reused, so ChatDetailsMenu sees a
            // stable instance across recompositions.
            boolean changed = composer.changed(function1);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || rememberedValue == empty) {
                rememberedValue = new SignUpFieldHandler(function1, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function12 = (Function1) rememberedValue;
            // Each rememberedValue call reads the next slot, so these two remember steps must stay
            // in this order. Swapping them would give each step the other's cached object.
            boolean changed2 = composer.changed(function1);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new ClickHandler(function1, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The ClickHandler built from onInputChange with 1 goes in as the Function0 argument,
            // next to the plain onSendClick.
            ChatDetailsContentKt.ChatDetailsMenu(str, z, textStyle, this.focusRequester, function12, (Function0) rememberedValue2, this.onSendClick, composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
