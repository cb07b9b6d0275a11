/*
 * Re-invokes one list row composable: a call-history contact row when built from a CallUiState, or
 * a chat item row when built from a ChatItemUiState. Each constructor sets kind itself, so the
 * overload chosen at construction ensures that first and second hold the types invoke casts them
 * to. Both branches pass flags built from 1 and ignore the incoming mask.
 */
package app.composables;

import app.callhistory.CallUiState;
import app.chat.list.ChatItemUiState;
import app.chats.list.ChatItemStyles;

import com.velrato.feature_second_phone_chats.list.presentation.ui.ChatsListContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ListContent implements Function2 {
    public final Object first;
    public final int kind;
    /**
     * The row callback. ContactRow receives it before second, but ChatItemRow receives it after
     * the styles.
     */
    public final Function0 callback;
    public final Object second;

    public ListContent(ChatItemUiState first, ChatItemStyles second, Function0 callback, int i) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.kind) {
            case 0: {
                final CallUiState callUiState = (CallUiState) this.first;
                // For kind 0, second is another Function0 that ContactRow receives as its third
                // argument.
                final Function0 function0 = (Function0) this.second;
                final Composer composer2 = (Composer) p0;
                final Integer n2 = (Integer) p1;
                n2.intValue();
                final int q2 = RecomposeScopeImplKt.updateChangedFlags(1);
                HistoryScreenKt.ContactRow(callUiState, this.callback, function0, composer2, q2);
                return Unit.INSTANCE;
            }
            default: {
                final ChatItemUiState uiState = (ChatItemUiState) this.first;
                final ChatItemStyles chatItemStyles = (ChatItemStyles) this.second;
                final Composer composer = (Composer) p0;
                final Integer n = (Integer) p1;
                n.intValue();
                final int q = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatsListContentKt.ChatItemRow(uiState, chatItemStyles, this.callback, composer, q);
                return Unit.INSTANCE;
            }
        }
    }

    public ListContent(CallUiState first, Function0 callback, Function0 second, int i) {
        kind = 0;
        this.first = first;
        this.callback = callback;
        this.second = second;
    }
}
