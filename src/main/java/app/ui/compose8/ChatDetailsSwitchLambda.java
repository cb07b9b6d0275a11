/*
 * Holds four composable bodies in one Function2, keyed by kind and sharing three untyped slots.
 * Kind 0 shows the chat header only while the state holds an error, kind 1 draws a suggestion
 * list, kind 2 a phone number row, and any other kind an item list. Kinds other than 0 ignore the
 * incoming flags and rebuild them from a constant, while kind 0 honours them and may skip. The
 * generic constructor takes kind from its last int, so its three objects must follow the slot
 * order of that kind's branch.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.hilt.fragment.UiState;
import app.secondphone.home.PhoneRow;
import app.secondphone.home2.SecondPhoneHomeScreenKt;
import app.ui.plan.PlanComponents;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import app.runtime.ChangedFlags;

import lists.ItemListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatDetailsSwitchLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    // For kind 0:
    // Fields: first = UiState, second = ChatStyles, third = Function0 (onBackClick)
    public ChatDetailsSwitchLambda(UiState uiState, ChatStyles styles, Function0 onBackClick) {
        this.kind = 0;
        this.first = uiState;
        this.second = styles;
        this.third = onBackClick;
    }

    // For kind 2:
    // Fields: first = PhoneRow, second = Modifier, third = Function0 (onRemove).
    public ChatDetailsSwitchLambda(PhoneRow phoneRow, Function0 onRemove, Modifier modifier, int i) {
        this.kind = 2;
        this.first = phoneRow;
        // The callback goes in "third" (passed second) and the modifier in "second" (passed last).
        this.third = onRemove;
        this.second = modifier;
    }

    // Generic constructor; the last argument selects the kind.
    public ChatDetailsSwitchLambda(Object first, Object second, Object third, int i , int j) {
        // The fourth int is not stored; only the fifth picks the branch.
        this.kind = j;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // Uses first (UiState), second (ChatStyles), third (Function0)
                UiState uiState = (UiState) first;
                ChatStyles styles = (ChatStyles) second;
                Function0 onBackClick = (Function0) third;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String errorMessage = uiState.error;
                    // A null error shows nothing. A non-null one, even an empty string, draws the
                    // header with the message, styles and back callback.
                    if (errorMessage != null) {
                        composer.startReplaceableGroup(100519019);
                        ChatDetailsContentKt.ChatDetailsHeader(errorMessage, styles, onBackClick, composer, 0);
                    } else {
                        // Opens a differently keyed group, and the single endReplaceableGroup
                        // below closes whichever group either path started.
                        composer.startReplaceableGroup(-1178807552);
                    }
                    composer.endReplaceableGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // Uses first (text), second (items), third (onSelect function)
                String text = (String) first;
                List<?> items = (List<?>) second;
                Function1 onSelect = (Function1) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The flags come from the constant 1; p2 is unboxed above but not used.
                int flags = ChangedFlags.updateChangedFlags(1);
                PlanComponents.SuggestionList(text, items, onSelect, composer, flags);
                return Unit.INSTANCE;
            }

            case 2: {
                // Uses first (PhoneRow), then third (the callback) followed by second (the modifier).
                PhoneRow phoneRow = (PhoneRow) first;
                Function0 onRemove = (Function0) third;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Kind 2 and the default branch seed their flags with 385 instead of 1.
                int flags = ChangedFlags.updateChangedFlags(385);
                SecondPhoneHomeScreenKt.PhoneNumberRow(phoneRow, onRemove, modifier, composer, flags);
                return Unit.INSTANCE;
            }

            // Reached for every kind other than 0, 1 and 2.
            default: {
                // Uses first (items), second (onSelect function), third (Modifier)
                List<?> items = (List<?>) first;
                Function1 onSelect = (Function1) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags = ChangedFlags.updateChangedFlags(385);
                ItemListKt.ItemList(items, onSelect, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
