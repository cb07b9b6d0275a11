/*
 * Function2 that renders SupportChatScreenKt.SupportChatScreen with the captured
 * SupportChatViewModel, action callback and modifier. Each invoke first requires the changed
 * argument to be an Integer, throwing ClassCastException for any other type and
 * NullPointerException for null. It then makes one screen call with those three values and the
 * composer, and returns Unit.
 */
package app.support.ui;

import com.velrato.feature_support_chat.internal.presentation.SupportChatViewModel;
import com.velrato.feature_support_chat.internal.presentation.ui.SupportChatScreenKt;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SupportChatLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final SupportChatViewModel viewModel;
    public final Function1 onAction;

    public SupportChatLambda(SupportChatViewModel viewModel, Function1 onAction, androidx.compose.ui.Modifier modifier, int unusedFlags) {
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are always ChangedFlags.updateChangedFlags(385), whatever flags the constructor received or changedArg
        // carries.
        int flags = ChangedFlags.updateChangedFlags(385);
        SupportChatScreenKt.SupportChatScreen(this.viewModel, this.onAction, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
