/*
 * A two-way (Composer, Integer) callback that holds three untyped captured values. Kind 0 treats
 * them as a message, a text style and a click callback and calls MessageItem. Any other kind
 * treats them as a label, an action and a modifier and calls ActionText. In both branches the
 * incoming Integer is only cast-checked and fixed flags are passed on.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.activation.ui.action.ActionTextKt;
import app.hilt.fragment.MessageUiState;
import app.runtime.ChangedFlags;
import androidx.compose.ui.text.TextStyle;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MixedContentLambda implements Function2 {

    /**
     * 0 selects MessageItem; any other value selects ActionText.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The casts in invoke succeed only if first, second and third match the types expected by the
     * chosen kind.
     */
    public MixedContentLambda(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                MessageUiState messageUiState = (MessageUiState) this.first;
                TextStyle textStyle = (TextStyle) this.second;
                Function1 onClick = (Function1) this.third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Fixed flags from ChangedFlags.updateChangedFlags replace the caller's flags.
                ChatDetailsContentKt.MessageItem(messageUiState, textStyle, onClick, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // For this branch first is a String label, second a Function0 action and third a
                // Modifier.
                String label = (String) this.first;
                Function0 action = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // ActionText takes flags and composer first, then modifier, label and action,
                // which is a different order from the fields.
                ActionTextKt.ActionText(ChangedFlags.updateChangedFlags(385), composer2, modifier, label, action);
                return Unit.INSTANCE;
        }
    }
}
