/*
 * Function2 that renders SupportChatUi.SupportChatScreen with the captured WidgetConfig, action
 * callback, modifier and ItemContentRenderer. The changed argument only has to be an Integer. The
 * flags sent come from the stored changedFlags, and extraFlags is forwarded unchanged as the last
 * argument.
 */
package app.support.ui;

import supportchat2.WidgetConfig;

import rendering.ItemContentRenderer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatScreenLambda implements Function2 {
    public final int changedFlags;
    public final androidx.compose.ui.Modifier modifier;
    public final int extraFlags;
    public final WidgetConfig state;
    public final Function1 onAction;
    public final ItemContentRenderer insets;

    public ChatScreenLambda(WidgetConfig state, Function1 onAction, androidx.compose.ui.Modifier modifier, ItemContentRenderer insets, int changedFlags, int extraFlags) {
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
        this.insets = insets;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before ChangedFlags.updateChangedFlags is called, so stored flags of
        // 0 become updateChangedFlags(1) and 8 become updateChangedFlags(9).
        int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        SupportChatUi.SupportChatScreen(this.state, this.onAction, this.modifier, this.insets, composer, flags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
