/*
 * Composable lambda that holds the arguments for the chat error state and, on invoke, passes them
 * to ChatDetailsContentKt.ChatErrorState with the supplied Composer. Only the Composer argument is
 * read; the incoming flag integer is discarded and replaced by
 * ChangedFlags.updateChangedFlags(3073).
 */
package app.ui.compose8;

import app.runtime.ChangedFlags;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;

import H0.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class ChatErrorContent implements Function2 {
    public final boolean $isLoading;
    public final Function1 $onClose;
    public final Function0 $onRetry;
    public final Function0 $onDismiss;
    public final s_2 $scaffoldState;
    public final TextStyle $textStyle;
    public final String $title;

    public ChatErrorContent(String $title, boolean $isLoading, TextStyle $textStyle, s_2 $scaffoldState, Function1 onClose, Function0 onRetry, Function0 onDismiss, int i) {
        this.$title = $title;
        this.$isLoading = $isLoading;
        this.$textStyle = $textStyle;
        this.$scaffoldState = $scaffoldState;
        this.$onClose = onClose;
        this.$onRetry = onRetry;
        this.$onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The order is title, loading flag, text style, s_2, close handler, retry handler, dismiss
        // handler. Swapping the two Function0 handlers would still compile but would bind each
        // action to the other's slot.
        ChatDetailsContentKt.ChatErrorState(this.$title, this.$isLoading, this.$textStyle, this.$scaffoldState, this.$onClose, this.$onRetry, this.$onDismiss, $composer, ChangedFlags.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
