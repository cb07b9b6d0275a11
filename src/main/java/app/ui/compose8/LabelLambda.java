/*
 * A (Composer, Integer) callback that shows a message's text in the captured TextStyle when the
 * message says its text is visible, and otherwise emits an empty group. Both paths sit behind the
 * usual Compose skip check.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import app.hilt.fragment.MessageUiState;
import app.material.TextComposable;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {

    public final MessageUiState chatState;

    public final TextStyle textStyle;

    public LabelLambda(MessageUiState chatState, TextStyle textStyle) {
        this.chatState = chatState;
        this.textStyle = textStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MessageUiState messageUiState = this.chatState;
            // The two branches use different group keys, so toggling visibility swaps content
            // cleanly without reusing slots from the other branch.
            if (messageUiState.isTextVisible()) {
                composer.startReplaceGroup(-583154673);
                // Only the text and the style are supplied explicitly; the zero and null arguments
                // go with the trailing integer mask.
                TextComposable.Text(messageUiState.getText(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, this.textStyle, composer, 0, 0, 131070);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-583073949);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
