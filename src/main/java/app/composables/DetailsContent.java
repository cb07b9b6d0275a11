/*
 * Calls either the call-history screen (kind 0) or the chat-details content (any other kind) with
 * the stored state, callback and modifier. Unlike the wrappers that pass a fixed 1, it forwards
 * the flags stored at construction. It forces bit 0 on before updateChangedFlags, so stored flags
 * 6 become 7.
 */
package app.composables;

import screens.UiState;

import chatdetails.ChatDetailsState;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DetailsContent implements Function2 {
    public final Function1 callback;
    public final int kind;
    /**
     * Declared as screens.UiState, but kind 0 casts it to app.callhistory.UiState and other kinds
     * cast it to ChatDetailsState. A value of the wrong type fails with ClassCastException.
     */
    public final UiState content;
    public final int flags;
    public final Modifier modifier;

    public DetailsContent(UiState content, Function1 callback, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.kind) {
            case 0: {
                final app.callhistory.UiState uiState2 = (app.callhistory.UiState) this.content;
                final Composer composer2 = (Composer) p0;
                final Integer n2 = (Integer) p1;
                n2.intValue();
                // OR-ing with 1 leaves flags whose bit 0 is already set unchanged; for example, 5
                // stays 5.
                final int q2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                HistoryScreenKt.HistoryScreen(uiState2, this.callback, this.modifier, composer2, q2);
                return Unit.INSTANCE;
            }
            default: {
                final ChatDetailsState chatDetailsState = (ChatDetailsState) this.content;
                final Composer composer = (Composer) p0;
                final Integer n = (Integer) p1;
                n.intValue();
                final int q = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ChatDetailsContentKt.ChatDetailsContent(chatDetailsState, this.callback, this.modifier, composer, q);
                return Unit.INSTANCE;
            }
        }
    }
}
