/*
 * Holds a ChatDetailsViewModel, two Function1 callbacks and a Modifier, and calls
 * ChatDetailsScreen again with them each time it is invoked with a Composer.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsViewModel;
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatDetailsLambda implements Function2 {

    public final ChatDetailsViewModel viewModel;

    public final Function1 onSelect;

    public final Function1 onClose;

    public final Modifier modifier;

    public ChatDetailsLambda(ChatDetailsViewModel viewModel, Function1 onSelect, Function1 onClose, Modifier modifier, int flags) {
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The incoming Integer is only cast-checked; the flags handed on come from
        // ChangedFlags.updateChangedFlags with a fixed value rather than from the caller.
        ChatDetailsScreenKt.ChatDetailsScreen(this.viewModel, this.onSelect, this.onClose, this.modifier, composer, ChangedFlags.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
