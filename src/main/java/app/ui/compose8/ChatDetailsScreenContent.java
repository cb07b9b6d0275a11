/*
 * Composable lambda that captures the chat details screen's state, styles, callbacks and s_2, and
 * on invoke forwards them to ChatDetailsContentKt.ChatDetailsScreenBody with the given Composer.
 * The second invoke argument is not read, and the flag word passed on is built from the constant
 * 24577 through ChangedFlags.updateChangedFlags.
 */
package app.ui.compose8;

import app.runtime.ChangedFlags;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import app.hilt.fragment.UiState;

import H0.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ChatDetailsScreenContent implements Function2 {
    public final ChatStyles $actions;
    public final Function0 $onClick;
    public final Function1 $onEvent;
    public final s_2 $scaffoldState;
    public final UiState $uiState;

    public ChatDetailsScreenContent(UiState $uiState, ChatStyles $actions, Function1 onEvent, Function0 onClick, s_2 $scaffoldState, int i) {
        this.$uiState = $uiState;
        this.$actions = $actions;
        this.$onEvent = onEvent;
        this.$onClick = onClick;
        this.$scaffoldState = $scaffoldState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The arguments follow ChatDetailsScreenBody's order: ui state, styles, event handler,
        // click handler, s_2, composer, flags.
        ChatDetailsContentKt.ChatDetailsScreenBody(this.$uiState, this.$actions, this.$onEvent, this.$onClick, this.$scaffoldState, $composer, ChangedFlags.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
