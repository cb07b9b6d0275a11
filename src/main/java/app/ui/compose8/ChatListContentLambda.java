/*
 * Holds two composable bodies chosen by kind. Kind 0 shows the contact list from the chat state
 * only while isContactsVisible is set, and hands ChatListContent a cached Function2 built from
 * callback and the focus handle. Kind 1 always reruns ProfileList with the items, callback, a
 * show-more action and a modifier, ignoring the incoming flags. The extra and focusOrModifier
 * slots change meaning with kind, so each branch casts them back.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.hilt.fragment.ContactUiState;
import app.hilt.fragment.UiState;
import app.offer.ProfileSelectionKt;
import app.settings.ui.MultiLambda2;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import app.runtime.ChangedFlags;

import focus.FocusHandle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatListContentLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final Object extra;
    /**
     * The one typed slot, used by both kinds. Kind 0 wraps it with the focus handle, and kind 1
     * passes it straight to ProfileList.
     */
    public final Function1 callback;
    public final Object focusOrModifier;

    // For kind 0:
    public ChatListContentLambda(FocusHandle focusRequester, UiState state, ChatStyles styles, Function1 callback) {
        this.kind = 0;
        this.payload = state;
        this.extra = styles;      // ChatStyles
        this.callback = callback;
        this.focusOrModifier = focusRequester;
    }

    // For kind 1:
    public ChatListContentLambda(List<?> items, Function1 callback, Function0 onShowMore, Modifier modifier, int unused) {
        // The trailing int parameter is not stored.
        this.kind = 1;
        this.payload = items;
        this.callback = callback;
        this.extra = onShowMore;
        this.focusOrModifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                UiState uiState = (UiState) payload;
                ChatStyles styles = (ChatStyles) extra;
                FocusHandle focusRequester = (FocusHandle) focusOrModifier;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (uiState.isContactsVisible) {
                        composer.startReplaceableGroup(1933836923);
                        List<ContactUiState> contacts = uiState.contacts;
                        Function1 callback = this.callback;
                        // The remembered wrapper is keyed on callback only. It is rebuilt when
                        // callback changes, or on first composition when the slot reads as empty.
                        boolean changedCallback = composer.changed(callback);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedCallback || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new MultiLambda2(1, callback, focusRequester);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ChatDetailsContentKt.ChatListContent(contacts, styles, (Function2) rememberedValue, composer, 0);
                        composer.endReplaceableGroup();
                    } else {
                        // Hidden contacts still open and close an empty group, so switching
                        // visibility replaces the list instead of reusing its slots.
                        composer.startReplaceableGroup(1934211713);
                        composer.endReplaceableGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                List<?> items = (List<?>) payload;
                Function0 onShowMore = (Function0) extra;
                Modifier modifier = (Modifier) focusOrModifier;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Seeds the flags with 3073, the same constant the phone number list branch of the
                // sign-in switch lambda uses.
                int i = ChangedFlags.updateChangedFlags(3073);
                ProfileSelectionKt.ProfileList(items, callback, onShowMore, modifier, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
