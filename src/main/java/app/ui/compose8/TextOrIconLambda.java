/*
 * A two-way (Composer, Integer) callback. Kind 0 shows a message's date as text, styled with the
 * screen's date style in a fixed colour, behind a skip check. Kind 1 shows a caption with a
 * modifier. The constructor that is used sets kind and decides what the untyped content and
 * modifier fields hold.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.esim.theme.AppColors;
import app.hilt.fragment.MessageUiState;
import app.material.TextComposable;
import app.runtime.ChangedFlags;
import androidx.compose.ui.text.TextStyle;
import app.ui.screen.ScreenComposablesKt;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextOrIconLambda implements Function2 {

    public final int kind;

    public final Object content;

    /**
     * Despite its name, this holds a ChatScreenState for kind 0 and a Modifier only for kind 1.
     */
    public final Object modifier;

    public TextOrIconLambda(MessageUiState message, ChatScreenState screenState) {
        this.kind = 0;
        this.content = message;
        this.modifier = screenState;
    }

    public TextOrIconLambda(String caption, Modifier modifier, int flags) {
        this.kind = 1;
        this.content = caption;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                MessageUiState messageUiState = (MessageUiState) this.content;
                ChatScreenState chatScreenState = (ChatScreenState) this.modifier;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The same date string is passed as the text and also to linkify together with
                    // the date style.
                    String date = messageUiState.getDate();
                    TextStyle textStyle = chatScreenState.dateTextStyle;
                    long color = AppColors.dateText;
                    // Colour comes from AppColors.dateText, the style from
                    // chatScreenState.dateTextStyle; the other arguments go with the trailing
                    // integer mask.
                    TextComposable.Text(date, ChatDetailsContentKt.linkify(date, textStyle, composer), color, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                String caption = (String) this.content;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // The Integer argument is only cast-checked; showCaption gets fixed flags from
                // ChangedFlags.updateChangedFlags.
                ScreenComposablesKt.showCaption(caption, modifier, composer2, ChangedFlags.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
